/*
 * Maps a role level to one of eight fixed grades by clamping the list index.
 */
package unnamed

import com.garrilix.answerqy.R

/**
 * The grades (official ranks) a player climbs, by role level from 1 (童生) to 8 (状元), with their
 * badge icons; the same names as the server's grade list. A level past the top gives the top grade.
 */
object GradeUtil {
    class Grade(val name: String, val iconRes: Int)

    private val GRADES = listOf(
        Grade("童生", R.mipmap.ic_grade_1),
        Grade("秀才", R.mipmap.ic_grade_2),
        Grade("举人", R.mipmap.ic_grade_3),
        Grade("贡士", R.mipmap.ic_grade_4),
        Grade("进士", R.mipmap.ic_grade_5),
        Grade("探花", R.mipmap.ic_grade_6),
        Grade("榜眼", R.mipmap.ic_grade_7),
        Grade("状元", R.mipmap.ic_grade_8),
    )

    /**
     * Levels 0 and below clamp to the first grade too: level 0 gives index -1, coerced to 0, so
     * 童生.
     */
    @JvmStatic
    fun getGrade(level: Int): Grade = GRADES[(level - 1).coerceIn(0, GRADES.size - 1)]
}
