/*
 * Supplies ProductListViewModel with a ProductListLiveData over the whole Firestore "rooms"
 * collection, unfiltered, and builds a new one on every call.
 */
package com.gardevik.androidbootstrap.ui.viewmodel.roomPagging;

import com.google.firebase.firestore.FirebaseFirestore;

public class FirestoreProductListRepositoryCallback implements ProductListViewModel.ProductListRepository {
    @Override
    public ProductListLiveData getProductListLiveData() {
        return new ProductListLiveData(FirebaseFirestore.getInstance().collection("rooms"));
    }
}
