package com.garrilix.common.bean;

import java.util.List;

/**
 * One idiom of a grid question: its character grids, shared grids carrying the same id in every
 * idiom that crosses them.
 */
public class IdiomCharsBean {
    private String idiom;
    private boolean complete;
    private List<GridsBean> grids;

    public String getIdiom() {
        return idiom;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public List<GridsBean> getGrids() {
        return grids;
    }

    /**
     * One grid cell. id is its place in the grid (row * columns + column); idiom is the character
     * shown, rightKey the character that belongs there. A space is a blank the player fills.
     */
    public static class GridsBean {
        private int id;
        private String idiom;
        private String rightKey;
        private boolean space;
        private boolean complete;
        private boolean select;
        private boolean showAnim;

        public int getId() {
            return id;
        }

        public String getIdiom() {
            return idiom == null ? "" : idiom;
        }

        public void setIdiom(String idiom) {
            this.idiom = idiom;
        }

        public String getRightKey() {
            return rightKey;
        }

        public boolean isSpace() {
            return space;
        }

        public boolean isComplete() {
            return complete;
        }

        public void setComplete(boolean complete) {
            this.complete = complete;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public boolean isShowAnim() {
            return showAnim;
        }

        public void setShowAnim(boolean showAnim) {
            this.showAnim = showAnim;
        }
    }
}
