package com.welnelor.Model;

/**
 * One tile of the home grid: the id tells the click handler which screen to open, imgid is the
 * drawable shown.
 */
public class HomeScreenItems {
    private int id;
    private int imgid;

    /**
     * imgid is a drawable resource id. Both values are fixed here, as there are no setters.
     */
    public HomeScreenItems(int id, int imgid) {
        this.id = id;
        this.imgid = imgid;
    }

    public int getId() {
        return id;
    }

    public int getImgid() {
        return imgid;
    }
}
