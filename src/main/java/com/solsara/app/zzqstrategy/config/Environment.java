package com.solsara.app.zzqstrategy.config;

/**
 * The API server each environment talks to; AppConstants.environment picks one.
 */
public enum Environment {
    product("https://app.example/"),
    test("http://127.0.0.1:8866/");

    private final String baseUrl;

    Environment(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
