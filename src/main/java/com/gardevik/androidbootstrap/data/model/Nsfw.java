/*
 * Lombok data holder pairing a class name with its probability score.
 */
package com.gardevik.androidbootstrap.data.model;

import lombok.Data;

@Data
public class Nsfw {
    private String className;
    private double probability;
}
