/*
 * Holds a string tag and a flag with three states, unset, true or false: hasFlag tells unset
 * apart, isFlag reads unset as false, and matchesTag never matches an empty or null name.
 */
package unnamed;

import android.text.TextUtils;

class FlagHolder {
  String tagValue;
  Boolean flagValue;

  void setTag(String tag) {
    tagValue = tag;
  }

  boolean hasFlag() {
    return flagValue != null;
  }

  boolean isFlag() {
    if (flagValue != null) {
      return flagValue;
    }
    return false;
  }

  void setFlag(boolean flag) {
    flagValue = flag;
  }

  boolean matchesTag(String candidateName) {
    if (TextUtils.isEmpty(candidateName)) {
      return false;
    }
    return TextUtils.equals(tagValue, candidateName);
  }
}
