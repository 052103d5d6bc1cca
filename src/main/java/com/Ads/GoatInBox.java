/*
 * Model for one GoatInBox entry: three text fields, an integer status and two button labels, all
 * filled by Gson. Its JSON keys are camelCase, unlike the capitalised keys of the other settings
 * classes, so any change to an annotation must keep that spelling.
 */
package com.Ads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GoatInBox {

    @SerializedName("myGoatName")
    @Expose
    private String myGoatName;
    @SerializedName("myGoatDescription")
    @Expose
    private String myGoatDescription;
    @SerializedName("myGoatFingerPrint")
    @Expose
    private String myGoatFingerPrint;
    /**
     * Defaults to 0 when the status key is missing; a JSON value with a fraction or outside int
     * range makes Gson fail the parse.
     */
    @SerializedName("status")
    @Expose
    private int status;
    /**
     * Both button labels are null when their keys are absent.
     */
    @SerializedName("button1Text")
    @Expose
    private String button1Text;
    @SerializedName("button2Text")
    @Expose
    private String button2Text;

    public String getMyGoatName() {
        return myGoatName;
    }

    public void setMyGoatName(String myGoatName) {
        this.myGoatName = myGoatName;
    }

    public String getMyGoatDescription() {
        return myGoatDescription;
    }

    public void setMyGoatDescription(String myGoatDescription) {
        this.myGoatDescription = myGoatDescription;
    }

    public String getMyGoatFingerPrint() {
        return myGoatFingerPrint;
    }

    public void setMyGoatFingerPrint(String myGoatFingerPrint) {
        this.myGoatFingerPrint = myGoatFingerPrint;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getButton1Text() {
        return button1Text;
    }

    public void setButton1Text(String button1Text) {
        this.button1Text = button1Text;
    }

    public String getButton2Text() {
        return button2Text;
    }

    public void setButton2Text(String button2Text) {
        this.button2Text = button2Text;
    }

}
