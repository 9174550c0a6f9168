/*
 * LiveData of all rooms matched by a Firestore query, converted with toObjects(Room.class).
 */
package com.gardevik.androidbootstrap.ui.viewmodel.roomPagging;

import androidx.lifecycle.LiveData;

import com.gardevik.androidbootstrap.data.model.Room;
import com.google.firebase.firestore.Query;

import java.util.List;

public class ProductListLiveData extends LiveData<List<Room>> {
    private final Query query;

    ProductListLiveData(Query query) {
        this.query = query;
    }

    @Override
    protected void onActive() {
        // Runs a one-shot get each time an observer becomes active, so the value refreshes on
        // activation instead of listening for live changes.
        query.get().addOnSuccessListener(queryDocumentSnapshots -> setValue(queryDocumentSnapshots.toObjects(Room.class)));
    }
}
