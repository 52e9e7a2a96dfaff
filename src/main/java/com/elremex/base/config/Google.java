/*
 * Holds four Google credentials, set only by the constructor and read back through getters, with
 * no setters to change them later. getName returns the class object Google.class instead of a text
 * name.
 */
package com.elremex.base.config;

/**
 * The Google keys, registered through EasyConfig.
 */
public class Google implements IConfig<Google> {
    private String clientId;
    private String secret;
    private String projectId;
    private String apiKey;

    public Google(String clientId, String secret, String projectId, String apiKey) {
        this.clientId = clientId;
        this.secret = secret;
        this.projectId = projectId;
        this.apiKey = apiKey;
    }

    public String getClientId() {
        return clientId;
    }

    public String getSecret() {
        return secret;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getApiKey() {
        return apiKey;
    }

    @Override
    public Class<Google> getName() {
        return Google.class;
    }
}
