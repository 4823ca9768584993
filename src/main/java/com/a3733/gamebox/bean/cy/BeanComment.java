/*
 * One comment node that Gson fills from comment replies: author, reply-target and main-post users,
 * text, images, counts, a linked game and source fields. Replies nest as a list of the same type,
 * so a thread forms a tree whose depth comes from the server data. Fields such as expand,
 * position, childPosition and childPage sit in the same object as the server fields, and both Gson
 * and Java serialization write them out. A missing key leaves references null and numbers 0.
 */
package com.a3733.gamebox.bean.cy;

import com.google.gson.annotations.SerializedName;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanUser;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import viewer.ImageViewerItem;

/**
 * A comment (or a reply) with its user, images and replies.
 */
public class BeanComment implements Serializable {

    private int childPage;
    /**
     * An int here, while gameClassid below is a String; the two are filled from different keys.
     */
    private int classId;
    /**
     * A String, while replyCommentId and replyOuterId are ints, so matching a reply to its parent
     * needs a conversion such as Integer.parseInt(commentId).
     */
    private String commentId;
    private String content;
    private String createTime;
    /**
     * Java serialization of this node also writes game, the users and the images, and throws
     * NotSerializableException if any non-null one is not Serializable.
     */
    private BeanGame game;
    private String gameClassid;
    private String goldUrl;
    private String image;
    /**
     * Declared as ArrayList, so Gson builds an ArrayList here and the setter accepts no other List
     * type.
     */
    private ArrayList<ImageViewerItem> images;
    /**
     * An int flag, not a boolean: a JSON 0 or 1 maps directly, while a JSON true or false makes
     * Gson fail with JsonSyntaxException.
     */
    private int isLike;
    private String mainContent;
    /**
     * Separate from user and replyUser, so one node can carry three different users; each is null
     * when its key is absent.
     */
    private BeanUser mainUser;
    /**
     * Same type as the parent, so Gson and Java serialization recurse into every reply; with Gson,
     * a reply that points back to an ancestor recurses without end.
     */
    private List<BeanComment> replies;
    private int replyCommentId;
    /**
     * Taken as sent and not derived from replies.size(); nothing here keeps the two equal.
     */
    private int replyCount;
    private int replyOuterId;
    private BeanUser replyUser;
    private String sourceId;
    private String subtitle;
    private int supportCount;
    private String title;
    private String titleType;
    private String titlepic;
    private String url;
    private BeanUser user;
    /**
     * Read from view_type; 0 when absent, which looks the same as a sent 0.
     */
    @SerializedName("view_type")
    private int viewType;
    /**
     * expand, comments, hotNo, childPosition and position have no SerializedName and no transient
     * mark, so Gson reads them when the JSON has the same key and writes them back out.
     */
    private boolean expand;
    private boolean comments;
    /**
     * Text, so a numeric value from the server arrives as a string.
     */
    private String hotNo;
    private int childPosition;
    private int position;

    public int getChildPage() {
        return childPage;
    }

    public void setChildPage(int childPage) {
        this.childPage = childPage;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public BeanGame getGame() {
        return game;
    }

    public void setGame(BeanGame game) {
        this.game = game;
    }

    public String getGameClassid() {
        return gameClassid;
    }

    public void setGameClassid(String gameClassid) {
        this.gameClassid = gameClassid;
    }

    public String getGoldUrl() {
        return goldUrl;
    }

    public void setGoldUrl(String goldUrl) {
        this.goldUrl = goldUrl;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public ArrayList<ImageViewerItem> getImages() {
        return images;
    }

    public void setImages(ArrayList<ImageViewerItem> images) {
        this.images = images;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public String getMainContent() {
        return mainContent;
    }

    public void setMainContent(String mainContent) {
        this.mainContent = mainContent;
    }

    public BeanUser getMainUser() {
        return mainUser;
    }

    public void setMainUser(BeanUser mainUser) {
        this.mainUser = mainUser;
    }

    public List<BeanComment> getReplies() {
        return replies;
    }

    public void setReplies(List<BeanComment> replies) {
        this.replies = replies;
    }

    public int getReplyCommentId() {
        return replyCommentId;
    }

    public void setReplyCommentId(int replyCommentId) {
        this.replyCommentId = replyCommentId;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public int getReplyOuterId() {
        return replyOuterId;
    }

    public void setReplyOuterId(int replyOuterId) {
        this.replyOuterId = replyOuterId;
    }

    public BeanUser getReplyUser() {
        return replyUser;
    }

    public void setReplyUser(BeanUser replyUser) {
        this.replyUser = replyUser;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public int getSupportCount() {
        return supportCount;
    }

    public void setSupportCount(int supportCount) {
        this.supportCount = supportCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleType() {
        return titleType;
    }

    public void setTitleType(String titleType) {
        this.titleType = titleType;
    }

    public String getTitlepic() {
        return titlepic;
    }

    public void setTitlepic(String titlepic) {
        this.titlepic = titlepic;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public BeanUser getUser() {
        return user;
    }

    public void setUser(BeanUser user) {
        this.user = user;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public boolean isComments() {
        return comments;
    }

    public void setComments(boolean comments) {
        this.comments = comments;
    }

    public String getHotNo() {
        return hotNo;
    }

    public void setHotNo(String hotNo) {
        this.hotNo = hotNo;
    }

    public int getChildPosition() {
        return childPosition;
    }

    public void setChildPosition(int childPosition) {
        this.childPosition = childPosition;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
