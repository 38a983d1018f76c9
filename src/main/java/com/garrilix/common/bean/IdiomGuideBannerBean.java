/*
 * Holds one guide page as two final strings set once in the constructor. There are no setters, so
 * a page's text and animation file cannot change after it is built.
 */
package com.garrilix.common.bean;

/** One page of the idiom game's guide: its text and the Lottie animation (an asset file) that shows it. */
public class IdiomGuideBannerBean {
    private final String title;
    private final String jsonSrcFile;

    public IdiomGuideBannerBean(String title, String jsonSrcFile) {
        this.title = title;
        this.jsonSrcFile = jsonSrcFile;
    }

    public String getTitle() {
        return title;
    }

    public String getJsonSrcFile() {
        return jsonSrcFile;
    }
}
