/*
 * Holds one block of an introduction page as Gson reads it. A view_type code comes alongside text
 * content, a header title and a list of NewList items. The field names use underscores, so they
 * match the JSON keys directly without @SerializedName. Each NewList item carries id, title, pic,
 * onclick and newsdate, all as strings.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A block of the strategy introduction page, shown by view_type.
 */
public class BeanIntroduceList implements Serializable {

    private String content;
    private String header_title;
    /**
     * Null if the block has no list, so check it before iterating.
     */
    private List<BeanIntroduceList.NewList> list;
    /**
     * A missing key reads as 0, and no meaning is given to the codes here.
     */
    private int view_type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHeader_title() {
        return header_title;
    }

    public void setHeader_title(String header_title) {
        this.header_title = header_title;
    }

    public List<BeanIntroduceList.NewList> getList() {
        return list;
    }

    public void setList(List<BeanIntroduceList.NewList> list) {
        this.list = list;
    }

    public int getView_type() {
        return view_type;
    }

    public void setView_type(int view_type) {
        this.view_type = view_type;
    }

    public static class NewList implements Serializable {
        private String id;
        private String title;
        private String pic;
        /**
         * Kept as a raw string, and nothing here parses or runs it.
         */
        private String onclick;
        /**
         * A string as sent, with no date parsing or format check here.
         */
        private String newsdate;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getOnclick() {
            return onclick;
        }

        public void setOnclick(String onclick) {
            this.onclick = onclick;
        }

        public String getNewsdate() {
            return newsdate;
        }

        public void setNewsdate(String newsdate) {
            this.newsdate = newsdate;
        }
    }
}
