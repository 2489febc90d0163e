/*
 * A recommended article that is also a multi-type list item. getItemType returns isShow, so that
 * field picks the item's layout. It holds title, text, abstract, reference, media and cover URLs,
 * like and comment counters, and its comments as CircleCommentBean.
 */
package com.alvivik.szwh.ui.home.projectcircle.bean;

import com.gallelor.base.BaseWithEmptyPageBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * 推荐文章；isShow 0 左文右图、1 纯文字、2 视频，也是列表的条目类型
 */
public class RecommentEntity extends BaseWithEmptyPageBean implements MultiItemEntity {

    /**
     * A String id, unlike the int id of CircleDataBean.
     */
    private String id;
    private String title;
    private String content;
    /**
     * abstracts is kept apart from content, so a list row can show the short text without the full
     * body.
     */
    private String abstracts;
    private String reference;
    private String url;
    private String coverUrl;
    private String time;
    private String createTime;
    private String createBy;
    private String projectCircleLikeId;
    /**
     * isShow defaults to 0 when absent, so such an item takes the type-0 layout.
     */
    private int isShow;
    /**
     * A boxed Integer that may be null. Check it before unboxing.
     */
    private Integer status;
    private int likeCount;
    /**
     * Counted apart from the comments list. Nothing here keeps the two equal.
     */
    private int commentsNum;
    /**
     * May be null when the article comes without comments.
     */
    private List<CircleCommentBean> comments;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAbstracts() {
        return abstracts;
    }

    public void setAbstracts(String abstracts) {
        this.abstracts = abstracts;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getProjectCircleLikeId() {
        return projectCircleLikeId;
    }

    public void setProjectCircleLikeId(String projectCircleLikeId) {
        this.projectCircleLikeId = projectCircleLikeId;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        // Changing isShow also changes the view type the item is bound with.
        this.isShow = isShow;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getCommentsNum() {
        return commentsNum;
    }

    public void setCommentsNum(int commentsNum) {
        this.commentsNum = commentsNum;
    }

    public List<CircleCommentBean> getComments() {
        return comments;
    }

    public void setComments(List<CircleCommentBean> comments) {
        this.comments = comments;
    }

    @Override
    public int getItemType() {
        return isShow;
    }
}
