/*
 * Empty type whose @Inject no-arg constructor lets Dagger create it.
 */
package com.gardevik.androidbootstrap.data.repository;

import javax.inject.Inject;

public class ExploreRepository {
    @Inject
    public ExploreRepository() {
    }
}
