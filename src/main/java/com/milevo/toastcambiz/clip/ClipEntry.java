/*
 * Holds one clip's display and file data (group title and subtitle, name, file path, duration,
 * size and whether it can be deleted), all fixed by the constructor and read through getters only.
 * It also holds five flags (selected, shared, uploaded, hidden, loaded) that setters may change at
 * any time. Of the flags, only selected is given a starting value by the constructor.
 */
package com.milevo.toastcambiz.clip;

public class ClipEntry {

    private String groupTitle = "";
    private String  groupSubtitle = "";
    private String  name;
    private String  filePath;
    /**
     * getDuration returns this unchanged from the constructor's duration argument.
     */
    private long    durationMs;
    private long    size;
    private boolean deletable;
    /**
     * Set from the constructor's selected argument; setSelected changes it later.
     */
    boolean  selected        = true;
    /**
     * These four flags start false and change only through their setters.
     */
    boolean  shared          = false;
    boolean  uploaded        = false;
    boolean  hidden          = false;
    boolean  loaded          = false;

    public ClipEntry(String nickname, String title, String subTitle, String groupSubtitle,
                         long duration, String name, long size, boolean deletable, String filePath, boolean selected) {

        // The group title comes from the title argument, and the group subtitle from the
        // groupSubtitle argument.
        this.groupTitle = title;
        if (!nickname.equalsIgnoreCase("shop")) {
            nickname.equalsIgnoreCase("cam_group");
        }
        this.groupSubtitle = groupSubtitle;
        this.durationMs = duration;
        this.name = name;
        this.size = size;
        this.deletable    = deletable;
        this.filePath    = filePath;
        this.selected    = selected;
    }

    public boolean isDeletable() {
        return deletable;
    }

    public long getDuration() {
        return durationMs;
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isShared() {
        return shared;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public String getGroupSubtitle() {
        return groupSubtitle;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setShared(boolean shared) {
        this.shared = shared;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }
}
