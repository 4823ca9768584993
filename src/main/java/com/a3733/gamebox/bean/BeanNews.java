/*
 * Describes one news, strategy or activity entry as a bag of fields read and written through
 * getters and setters. Two keys, class_name and view_type, are mapped by Gson's @SerializedName;
 * the other fields share their JSON names. An entry can hold a list of further entries of the same
 * type, and the nested ApplyTypeBean carries how a rebate is applied for. No method computes
 * anything; each getter returns what was set.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * A news, strategy or activity item of a game.
 */
public class BeanNews implements Serializable {

    private ApplyTypeBean applyType;
    /**
     * Entries of the same type nested under this one; null while no list has been set, so callers
     * must check before iterating.
     */
    private List<BeanNews> beanNewsList;
    private String befrom;
    /**
     * Gson fills className from the JSON key class_name instead of the field name.
     */
    @SerializedName("class_name")
    private String className;
    private String classid;
    /**
     * startTime, endTime and newstime are stored as given; the class does no unit conversion and
     * no check that start comes before end.
     */
    private long endTime;
    private BeanGame game;
    private String id;
    private String newstext;
    private long newstime;
    private String onclick;
    private String prizesInfo;
    private long startTime;
    /**
     * tagColor is a primitive int, so with Gson a missing key leaves it 0.
     */
    private int tagColor;
    private int timeType;
    private String title;
    private String titlepic;
    private String titleurl;
    /**
     * Gson fills viewType from the key view_type; an absent key leaves 0.
     */
    @SerializedName("view_type")
    private int viewType;
    private String writer;

    public ApplyTypeBean getApplyType() {
        return applyType;
    }

    public void setApplyType(ApplyTypeBean applyType) {
        this.applyType = applyType;
    }

    /**
     * Returns the stored list itself, so changes made through it by a caller show in this entry.
     */
    public List<BeanNews> getBeanNewsList() {
        return beanNewsList;
    }

    public void setBeanNewsList(List<BeanNews> beanNewsList) {
        this.beanNewsList = beanNewsList;
    }

    public String getBefrom() {
        return befrom;
    }

    public void setBefrom(String befrom) {
        this.befrom = befrom;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public BeanGame getGame() {
        return game;
    }

    public void setGame(BeanGame game) {
        this.game = game;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNewstext() {
        return newstext;
    }

    public void setNewstext(String newstext) {
        this.newstext = newstext;
    }

    public long getNewstime() {
        return newstime;
    }

    public void setNewstime(long newstime) {
        this.newstime = newstime;
    }

    public String getOnclick() {
        return onclick;
    }

    public void setOnclick(String onclick) {
        this.onclick = onclick;
    }

    public String getPrizesInfo() {
        return prizesInfo;
    }

    public void setPrizesInfo(String prizesInfo) {
        this.prizesInfo = prizesInfo;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getTagColor() {
        return tagColor;
    }

    public void setTagColor(int tagColor) {
        this.tagColor = tagColor;
    }

    public int getTimeType() {
        return timeType;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitlepic() {
        return titlepic;
    }

    public void setTitlepic(String titlepic) {
        this.titlepic = titlepic;
    }

    public String getTitleurl() {
        return titleurl;
    }

    public void setTitleurl(String titleurl) {
        this.titleurl = titleurl;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getWriter() {
        return writer;
    }

    public void setWriter(String writer) {
        this.writer = writer;
    }

    /**
     * How a rebate is applied for: type 1 or 2 and its text.
     */
    public static class ApplyTypeBean implements Serializable {

        /**
         * type is kept as any int; nothing here limits it to the two documented values, and
         * typeStr is set separately.
         */
        private int type;
        private String typeStr;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTypeStr() {
            return typeStr;
        }

        public void setTypeStr(String typeStr) {
            this.typeStr = typeStr;
        }
    }
}
