/*
 * An empty class whose @Inject constructor lets the injector create it without arguments.
 */
package com.gardevik.androidbootstrap.data.repository;

import javax.inject.Inject;

public class RequestsRepository {
    @Inject
    public RequestsRepository() {
    }
}
