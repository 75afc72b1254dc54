/*
 * Holds a goods label's name and id with a selection flag. The no-arg constructor leaves both
 * strings null, while the two-arg one sets them.
 */
package com.dalromex.wygl.yz.Entities;

/**
 * 功能：商品标签内容Bean
 **/
public class GoodsLabel {

    private String labelName;//标签名称
    private String labelId;//标签ID
    private boolean isSelect;//标签是否选中

    public GoodsLabel(){}
    /**
     * Takes the name first and the id second; passing them the other way round would store each in
     * the other's field.
     */
    public GoodsLabel(String labelName,String labelId){
        this.labelName=labelName;
        this.labelId=labelId;
    }


    public String getLabelId() {
        return labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
