/*
 * Lombok data holder for a server's running flag and base URL, plus an explicit getIsRunning
 * accessor.
 */
package com.gardevik.androidbootstrap.data.model;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class Server {

    private boolean isRunning;
    private String baseUrl;

    public boolean getIsRunning() {
        return isRunning;
    }
}
