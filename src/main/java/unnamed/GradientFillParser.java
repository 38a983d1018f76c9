/*
 * Reads one gradient-fill object from a Lottie JSON stream, key by key, into a GradientFill;
 * unknown keys, including any inside the "g" object, are skipped. Absent keys keep their defaults:
 * null, WINDING and not hidden.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.Collections;

class GradientFillParser {

  private static final JsonReader.Options NAMES_KEYS = JsonReader.Options.of(
       "nm", "g", "o", "t", "s", "e", "r", "hd");
  private static final JsonReader.Options POINTS_KEYS = JsonReader.Options.of(
       "p", "k");

  static com.airbnb.lottie.model.content.GradientFill parse(JsonReader reader, com.airbnb.lottie.LottieComposition composition) throws IOException {
    String name = null;
    com.airbnb.lottie.model.content.GradientType gradientType = null;
    KeyframeList color = null;
    DashPattern dashPattern = null;
    AnimatableValue startPoint = null;
    AnimatableValue endPoint = null;
    Path.FillType fillType = Path.FillType.WINDING;

    boolean hidden = false;
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES_KEYS)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          // Inside "g", the "p" count must come before "k", because the count is read when "k" is
          // parsed; if "k" comes first it is parsed with -1.
          int points = -1;
          reader.beginObject();
          while (reader.hasNext()) {
            switch (reader.selectName(POINTS_KEYS)) {
              case 0:
                points = reader.nextInt();
                break;
              case 1:
                dashPattern = ShapeParsers.parseDashPattern(reader, composition, points);
                break;
              default:
                reader.skipName();
                reader.skipValue();
                break;
            }
          }
          reader.endObject();
          break;
        case 2:
          color = ShapeParsers.parseKeyframes(reader, composition);
          break;
        case 3:
          // The number 1 gives LINEAR; any other number gives RADIAL.
          gradientType = reader.nextInt() == 1
              ? com.airbnb.lottie.model.content.GradientType.LINEAR
              : com.airbnb.lottie.model.content.GradientType.RADIAL;
          break;
        case 4:
          startPoint = ShapeParsers.parseAnimatableValue(reader, composition);
          break;
        case 5:
          endPoint = ShapeParsers.parseAnimatableValue(reader, composition);
          break;
        case 6:
          // The number 1 keeps WINDING; any other number gives EVEN_ODD.
          fillType = reader.nextInt() == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;
          break;
        case 7:
          hidden = reader.nextBoolean();
          break;
        default:
          reader.skipName();
          reader.skipValue();
          break;
      }
    }
    // Without an "o" key, a single keyframe holding 100 is used in its place; start and end points
    // stay null when absent.
    return new com.airbnb.lottie.model.content.GradientFill(name, gradientType, fillType, dashPattern, color != null ? color
        : new KeyframeList(Collections.singletonList(new KeyframeValue<>(100))), startPoint,
        endPoint, null, null, hidden);
  }
}
