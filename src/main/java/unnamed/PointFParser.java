/*
 * Singleton parser that reads a PointF by passing the given scale to JsonParseUtils.parse; callers
 * use the shared instance because the constructor is private.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class PointFParser implements ValueParser<PointF> {
  public static final PointFParser instance = new PointFParser();

  private PointFParser() {
  }

  @Override public PointF parse(JsonReader reader, float scale) throws IOException {
    return JsonParseUtils.parse(reader, scale);
  }
}
