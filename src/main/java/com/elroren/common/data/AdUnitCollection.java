/*
 * One group of ad units in the ad_units map: two integer settings, first and next, plus the list
 * of unit items. The no-argument and list constructors set both integers to 1, and the no-argument
 * one also starts with an empty mutable list.
 */
package com.elroren.common.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@Keep
public class AdUnitCollection {

    @SerializedName("first")
    @Expose
    private Integer first;
    @SerializedName("next")
    @Expose
    private Integer next;
    @SerializedName("units")
    @Expose
    private List<AdUnitItem> units;

    /**
     * Stores the given list itself, and stores nulls as given; a null first or next surfaces only
     * when its getter unboxes it.
     */
    public AdUnitCollection(Integer first, Integer next, List<AdUnitItem> units) {
        this.first = first;
        this.next = next;
        this.units = units;
    }

    /**
     * Gson builds instances through the no-argument constructor, so a missing first key keeps 1;
     * only an explicit null reaches this unboxing and throws.
     */
    public int getFirst() {
        return first;
    }

    public int getNext() {
        return next;
    }

    public List<AdUnitItem> getUnits() {
        return units;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public void setNext(int next) {
        this.next = next;
    }

    public void setUnits(List<AdUnitItem> units) {
        this.units = units;
    }

    public AdUnitCollection(List<AdUnitItem> items){
        this.first = 1;
        this.next = 1;
        this.units = items;
    }
    public AdUnitCollection(){
        this.first = 1;
        this.next = 1;
        this.units = new ArrayList<>();
    }
}
