/*
 * Holds one country entry as Gson reads it from JSON: an int country code plus the zhCountry and
 * countryPinYin strings, with plain accessors and Serializable support.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A country and its phone code, for the phone number forms.
 */
public class BeanCountry implements Serializable {

    /**
     * Read from the JSON key country_code. As an int, a missing key leaves it 0, and a leading
     * zero in a code cannot be kept.
     */
    @SerializedName("country_code")
    private int countryCode;
    private String zhCountry;
    private String countryPinYin;

    public int getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(int countryCode) {
        this.countryCode = countryCode;
    }

    public String getZhCountry() {
        return zhCountry;
    }

    public void setZhCountry(String zhCountry) {
        this.zhCountry = zhCountry;
    }

    public String getCountryPinYin() {
        return countryPinYin;
    }

    public void setCountryPinYin(String countryPinYin) {
        this.countryPinYin = countryPinYin;
    }
}
