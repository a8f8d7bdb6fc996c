/*
 * Holds three lists of entries for one item, kept apart as show, detail and video groups, where
 * each entry pairs an int commodityPictureId with a String commodityPictureAdress. The outer class
 * and its nested entry classes are plain fields with getters and setters and no logic, so nothing
 * checks, sorts or deduplicates the lists. Callers fill the model through the setters and read it
 * back through the getters in any order, and a list that was never set stays null.
 */
package com.nortatia.brillianceadshop.model;

import java.io.Serializable;
import java.util.List;

public class GoodsImagesModel implements Serializable {
    /**
     * The lists are stored by reference: each setter keeps the caller's list and each getter
     * returns that same list, so changes made through either side show up in the model.
     */
    private List<ShowImagesBean> showImages;
    private List<DetailImagesBean> detailImages;
    private List<VideosBean> videos;

    /**
     * Fixed at 1, so the outer class keeps the same serialized version id when fields are added;
     * the nested bean classes declare none, so the runtime derives theirs from their current
     * members.
     */
    private static final long serialVersionUID = 1L;

    public List<ShowImagesBean> getShowImages() {
        return showImages;
    }

    public void setShowImages(List<ShowImagesBean> showImages) {
        this.showImages = showImages;
    }

    public List<DetailImagesBean> getDetailImages() {
        return detailImages;
    }

    public void setDetailImages(List<DetailImagesBean> detailImages) {
        this.detailImages = detailImages;
    }

    public List<VideosBean> getVideos() {
        return videos;
    }

    public void setVideos(List<VideosBean> videos) {
        this.videos = videos;
    }

    /**
     * The three nested beans have the same two fields but stay separate types, so each list keeps
     * its own element type. Each implements Serializable, so a model whose lists hold entries can
     * be serialized whole.
     */
    public static class ShowImagesBean implements Serializable {
        private int commodityPictureId;
        private String commodityPictureAdress;

        public int getCommodityPictureId() {
            return commodityPictureId;
        }

        public void setCommodityPictureId(int commodityPictureId) {
            this.commodityPictureId = commodityPictureId;
        }

        public String getCommodityPictureAdress() {
            return commodityPictureAdress;
        }

        public void setCommodityPictureAdress(String commodityPictureAdress) {
            this.commodityPictureAdress = commodityPictureAdress;
        }
    }

    public static class DetailImagesBean implements Serializable {
        private int commodityPictureId;
        private String commodityPictureAdress;

        public int getCommodityPictureId() {
            return commodityPictureId;
        }

        public void setCommodityPictureId(int commodityPictureId) {
            this.commodityPictureId = commodityPictureId;
        }

        public String getCommodityPictureAdress() {
            return commodityPictureAdress;
        }

        public void setCommodityPictureAdress(String commodityPictureAdress) {
            this.commodityPictureAdress = commodityPictureAdress;
        }
    }

    public static class VideosBean implements Serializable {
        private int commodityPictureId;
        private String commodityPictureAdress;

        public int getCommodityPictureId() {
            return commodityPictureId;
        }

        public void setCommodityPictureId(int commodityPictureId) {
            this.commodityPictureId = commodityPictureId;
        }

        public String getCommodityPictureAdress() {
            return commodityPictureAdress;
        }

        public void setCommodityPictureAdress(String commodityPictureAdress) {
            this.commodityPictureAdress = commodityPictureAdress;
        }
    }
}
