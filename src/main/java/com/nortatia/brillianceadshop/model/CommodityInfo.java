/*
 * Serializable container for one commodity's editable data: name, category ids, unit, shelf state,
 * video references, spec and picture lists, and a LeastBean. Every field has a plain getter and
 * setter and nothing is computed. The only behavior beyond storage is toString, which prints a
 * subset of the fields.
 */
package com.nortatia.brillianceadshop.model;

import com.nortatia.brillianceadshop.bean.CommodityPictureBean;
import com.nortatia.brillianceadshop.bean.CommoditySpecBean;
import com.nortatia.brillianceadshop.bean.LeastBean;

import java.io.Serializable;
import java.util.List;

public class CommodityInfo implements Serializable {
    /**
     * Fixed at 1 so that Java serialization checks stream compatibility against this value.
     * Changing it makes copies serialized with the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String guigeType;

    private String type;

    private long goodsId;

    /**
     * Java serialization of this object succeeds only if the elements here, and those in specList,
     * imgs, commodityPic and least, are serializable too; a non-serializable element throws
     * NotSerializableException.
     */
    private List<CommodityPictureBean> pictureList;
    /**
     * Holds PicModel items, as commodityPic does; the two lists are set separately and never
     * synced.
     */
    private List<PicModel> imgs;

    private List<CommoditySpecBean> specList;

    private String commodityName;
    private String tbName;

    private String classify;

    private int commodityCategoriesId;
    private int typeId;

    private List<PicModel> commodityPic;

    private String unit;

    private int isOnShelf;

    private String videoPath;
    //视频链接
    private String videoUrl;
    private String videoThumbPath;

    private int videoPathId;
    private int unitId;

    private LeastBean least;

    /**
     * Prints only part of the state. guigeType, type, goodsId, tbName, typeId, videoUrl,
     * videoPathId, unitId and least are left out, and commodityCategoriesId is printed under the
     * label mCommodityCategoriesId.
     */
    @Override
    public String toString() {
        return "CommodityInfo{" +
                "pictureList=" + pictureList +
                ", imgs=" + imgs +
                ", specList=" + specList +
                ", commodityName='" + commodityName + '\'' +
                ", classify='" + classify + '\'' +
                ", mCommodityCategoriesId=" + commodityCategoriesId +
                ", unit='" + unit + '\'' +
                ", isOnShelf=" + isOnShelf +
                ", commodityPic=" + commodityPic +
                ", videoPath='" + videoPath + '\'' +
                ", videoThumbPath='" + videoThumbPath + '\'' +
                '}';
    }

    public String getGuigeType() {
        return guigeType;
    }

    public void setGuigeType(String guigeType) {
        this.guigeType = guigeType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Primitive long, so it reads 0 until a value is set.
     */
    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }




    public List<CommodityPictureBean> getPictureList() {
        return pictureList;
    }

    /**
     * Stores the caller's list reference as is, and getPictureList hands the same reference back,
     * so changes made through either side show up in this object. The other list setters behave
     * the same way.
     */
    public void setPictureList(List<CommodityPictureBean> pictureList) {
        this.pictureList = pictureList;
    }

    public List<PicModel> getImgs() {
        return imgs;
    }

    public void setImgs(List<PicModel> imgs) {
        this.imgs = imgs;
    }


    public List<CommoditySpecBean> getSpecList() {
        return specList;
    }

    public void setSpecList(List<CommoditySpecBean> specList) {
        this.specList = specList;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getTbName() {
        return tbName;
    }

    public void setTbName(String tbName) {
        this.tbName = tbName;
    }

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public int getCommodityCategoriesId() {
        return commodityCategoriesId;
    }

    /**
     * The parameter keeps an m prefix but writes commodityCategoriesId.
     */
    public void setCommodityCategoriesId(int mCommodityCategoriesId) {
        this.commodityCategoriesId = mCommodityCategoriesId;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public List<PicModel> getCommodityPic() {
        return commodityPic;
    }

    public void setCommodityPic(List<PicModel> commodityPic) {
        this.commodityPic = commodityPic;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Stored as a raw int; no values are checked or named here.
     */
    public int getIsOnShelf() {
        return isOnShelf;
    }

    public void setIsOnShelf(int isOnShelf) {
        this.isOnShelf = isOnShelf;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoThumbPath() {
        return videoThumbPath;
    }

    public void setVideoThumbPath(String videoThumbPath) {
        this.videoThumbPath = videoThumbPath;
    }

    public int getVideoPathId() {
        return videoPathId;
    }

    public void setVideoPathId(int videoPathId) {
        this.videoPathId = videoPathId;
    }

    public int getUnitId() {
        return unitId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }


    /**
     * Returns the stored reference, which is null until setLeast runs.
     */
    public LeastBean getLeast () {
        return least;
    }

    public void setLeast (LeastBean least) {
        this.least = least;
    }
}
