/*
 * Serializable holder of a country's name, image string and size, with Lombok accessors; the
 * no-argument constructor leaves the fields null or zero.
 */
package com.gardevik.androidbootstrap.data.model;

import java.io.Serializable;

import lombok.Data;

@Data
public class Country implements Serializable {
    private String countryName;
    private String image;
    private int size;

    public Country() {
    }

    public Country(String countryName, String image, int size) {
        this.countryName = countryName;
        this.image = image;
        this.size = size;
    }
}
