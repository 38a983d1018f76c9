/*
 * Describes one idiom of the grid game as two parallel lists: its characters and the GridsBean
 * cells they fill. Two flags record whether the idiom still has a blank and whether it is done.
 * GridsBean holds one cell's position and view state (selected, completed, animating, hidden).
 * resetBean returns a cell to the unused state, so the same objects can be placed again for the
 * next question instead of being built anew.
 */
package com.garrilix.common.bean;

import java.util.List;

/**
 * One idiom of the 9x9 grid: its characters and the grid cells they stand in (one cell a character,
 * in the same order). A cell marked space is left blank for the player to fill.
 */
public class IdiomCharsBean {
    private List<String> chars;
    private List<GridsBean> grids;
    private boolean hasSpace;
    /**
     * Separate from each cell's own complete flag, and nothing here links the two. Code that marks
     * the cells as done must set this flag as well.
     */
    private boolean complete;

    public List<String> getChars() {
        return chars;
    }

    public void setChars(List<String> chars) {
        this.chars = chars;
    }

    public List<GridsBean> getGrids() {
        return grids;
    }

    public void setGrids(List<GridsBean> grids) {
        this.grids = grids;
    }

    public boolean isHasSpace() {
        return hasSpace;
    }

    public void setHasSpace(boolean hasSpace) {
        this.hasSpace = hasSpace;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    /** A cell of the grid: its position (0..80, -1 for an unused cell), what it shows and its state. */
    public static class GridsBean {
        /**
         * Starts at -1, so a cell made with the no-arg constructor counts as unused until setId or
         * the int constructor gives it a place from 0 to 80.
         */
        private int id = -1;
        private String idiom;
        private String rightKey;
        private boolean space;
        private boolean select;
        private boolean complete;
        private boolean showAnim;
        private boolean hide;

        /**
         * Leaves id at -1 and every other field at its default, which is the same state that
         * resetBean restores.
         */
        public GridsBean() {
        }

        /**
         * Places the cell at once. The other fields keep their defaults, so the cell starts
         * unselected, not complete, not animating and not hidden.
         */
        public GridsBean(int id) {
            this.id = id;
        }

        /** Back to an unused cell, before the next question's cells are placed. */
        public void resetBean() {
            // Every field goes back to its initial value (id -1, references null, flags false), so
            // a reset cell matches a new GridsBean(). A field added to the class must be reset
            // here too, or it will carry over into the next question.
            id = -1;
            idiom = null;
            rightKey = null;
            space = false;
            select = false;
            complete = false;
            showAnim = false;
            hide = false;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIdiom() {
            return idiom;
        }

        public void setIdiom(String idiom) {
            this.idiom = idiom;
        }

        public String getRightKey() {
            return rightKey;
        }

        public void setRightKey(String rightKey) {
            this.rightKey = rightKey;
        }

        public boolean isSpace() {
            return space;
        }

        public void setSpace(boolean space) {
            this.space = space;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public boolean isComplete() {
            return complete;
        }

        public void setComplete(boolean complete) {
            this.complete = complete;
        }

        public boolean isShowAnim() {
            return showAnim;
        }

        public void setShowAnim(boolean showAnim) {
            this.showAnim = showAnim;
        }

        public boolean isHide() {
            return hide;
        }

        public void setHide(boolean hide) {
            this.hide = hide;
        }
    }

    private String idiom;

    public String getIdiom() {
        return idiom;
    }

}
