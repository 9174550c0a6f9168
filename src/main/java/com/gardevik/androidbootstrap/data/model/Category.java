/*
 * Final fields pair a category name with its room list; the Lombok all-arguments constructor takes
 * the room list first.
 */
package com.gardevik.androidbootstrap.data.model;

import java.util.ArrayList;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class Category {
    private final ArrayList<Room> roomList;
    private final String categoryName;
}
