/*
 * Random helpers that log each number drawn and return a fixed fallback value if the draw throws.
 */
package unnamed;

import android.util.Log;

import java.util.Random;

public class RandomUtils {

    public static int randomInt1To999() {
        try {
            // Math.random() lies in [0, 1), so the scaled value lies in [1, 1000) and the cast
            // truncates it to 1 through 999.
            int number = (int) (Math.random() * 999 + 1);
            Log.e("RandomUtils", "random num = " + number);
            return number;
        } catch (Exception e) {
        }
        return 123;
    }


    public static String randomDigit134() {
        try {
            //需要取得的数字
            int[] digits = {1, 3, 4};
            //生成Random对象
            Random r = new Random();
            //产生一个随机索引
            int indexR = r.nextInt(digits.length);
            return String.valueOf(digits[indexR]);
        } catch (Exception e) {
        }
        return "1";
    }

    /**
     * 1-99中随机一个数，不大于传入的概率时返回 true
     */
    public static boolean isWithinPercent(int percent) {
        try {
            // Draws 1 to 99, so percent 30 returns true for 30 of the 99 outcomes; percent 0 or
            // below always gives false and 99 or above always gives true.
            int number = (int) (Math.random() * 99 + 1);
            Log.e("RandomUtils", "random num = " + number + " percent = " + percent);
            return number <= percent;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 1-99中随机一个数
     */
    public static int randomPercent() {
        try {
            int number = (int) (Math.random() * 99 + 1);
            Log.e("RandomUtils", "random num = " + number);
            return number;
        } catch (Exception e) {
        }
        return 11;
    }

}
