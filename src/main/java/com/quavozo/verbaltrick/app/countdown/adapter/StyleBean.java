/*
 * Describes one style choice. Its type decides which fields count: image fields for types 0 and 1,
 * color for types 2 and 4, font type for type 3. equals compares only those fields, so beans that
 * differ in unused fields are the same choice. setDynamic and setRes fill the image fields and fix
 * the type at 0 or 1.
 */
package com.quavozo.verbaltrick.app.countdown.adapter;

import app.common.base.util.StringUtil;

public class StyleBean {
    public int type;
    public int fileType;
    public String url;
    public String thumb_url;
    public String file_name;
    public String thumb_file_name;
    public int res;
    public int color;
    public int fontType;

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof StyleBean) {
            if (type != ((StyleBean) obj).getType()) return false;
            if (type == 0 || type == 1) {
                if ((fileType == 1 || fileType == 4 || fileType == 5)&& StringUtil.isEqual(url,((StyleBean) obj).getUrl())
                        && StringUtil.isEqual(file_name,((StyleBean) obj).getFile_name())
                        && StringUtil.isEqual(thumb_url,((StyleBean) obj).getThumb_url())
                        && StringUtil.isEqual(thumb_file_name,((StyleBean) obj).getThumb_file_name())) {
                    return true;
                } else {
                    if (fileType==2 && res==((StyleBean) obj).getRes()){
                        return true;
                    }else if (fileType==3 && StringUtil.isEqual(file_name,((StyleBean) obj).getFile_name())
                            && StringUtil.isEqual(thumb_file_name,((StyleBean) obj).getThumb_file_name()))
                        return true;
                    return false;
                }
            } else if (type == 2 || type == 4) {
                return color == ((StyleBean) obj).getColor();
            } else if (type == 3) {
                return fontType == ((StyleBean) obj).getFontType();
            }
        }
        return false;
    }

    public int getColor() {
        return color;
    }

    public int getFileType() {
        return fileType;
    }

    public String getFile_name() {
        return file_name;
    }

    public int getFontType() {
        return fontType;
    }

    public int getRes() {
        return res;
    }

    public String getThumb_file_name() {
        return thumb_file_name;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * Sets type 0 and overwrites all four image strings, leaving res, color and fontType as they
     * were.
     */
    public void setDynamic(int fileType, String url, String thumb_url, String file_name, String thumb_file_name) {
        this.type = 0;
        this.fileType = fileType;
        this.url = url;
        this.thumb_url = thumb_url;
        this.file_name = file_name;
        this.thumb_file_name = thumb_file_name;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setFontType(int fontType) {
        this.fontType = fontType;
    }

    /**
     * Sets type 1 and every image field, including res.
     */
    public void setRes(int fileType, String url, String thumb_url, String file_name, String thumb_file_name, int res) {
        this.type = 1;
        this.fileType = fileType;
        this.url = url;
        this.thumb_url = thumb_url;
        this.file_name = file_name;
        this.thumb_file_name = thumb_file_name;
        this.res = res;
    }

    public void setThumb_file_name(String thumb_file_name) {
        this.thumb_file_name = thumb_file_name;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Changes only res; type and fileType stay as they were.
     */
    public void setRes(int res) {
        this.res = res;
    }


}
