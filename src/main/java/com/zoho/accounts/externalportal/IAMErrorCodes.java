/*
 * Fixed set of error codes, each carrying a readable description given at construction and read
 * back through getDescription. Constant names mix lower and upper case, and Enum.valueOf is
 * case-sensitive, so any lookup by name must use the exact spelling shown here.
 */
package com.zoho.accounts.externalportal;

public enum IAMErrorCodes {
    NETWORK_ERROR("Internet Interrupted"),
    OK("OK"),
    user_cancelled("User cancelled"),
    nodata("No data in redirection"),
    unauthorized_client("OAuth Client is Invalid"),
    invalid_client("Invalid Client ID (or) client Credentials did not match"),
    invalid_redirect_uri("Invalid Redirect Url configured"),
    invalid_client_secret("Client Secret did not match"),
    /**
     * invalid_code and INVALID_OAUTHTOKEN share one description, as do invalid_scope and
     * INVALID_OAUTHSCOPE, so a description alone cannot tell these constants apart.
     */
    invalid_code("Code Expired (or) Invalid Refresh Token"),
    INVALID_OAUTHTOKEN("Code Expired (or) Invalid Refresh Token"),
    access_denied("Multiple requests failed with same Refresh Token"),
    invalid_scope("Invalid Scopes"),
    INVALID_OAUTHSCOPE("Invalid Scopes"),
    general_error("Something went wrong"),
    scope_enhancement_failed("Scope enhancement Failed"),
    remote_token_error("Error when getting remote token"),
    invalid_fcm_token("FCM token is invalid"),
    invalid_mobile_code("Refresh token revoked from web, Logout!"),
    no_user("No User present"),
    inactive_user("Inactive user"),
    invalid_grant("Invalid grant type"),
    token_limit_reached("Refresh token limit reached"),
    invalid_json_response("Invalid Json Response"),
    refresh_token_limit_reached("Limit for refresh token reached"),
    access_token_limit_reached("Limit for access token reached"),
    invalid_client_type("Invalid client type"),
    invalid_authtoken("Authtoken invalidated"),
    invalid_operation_type("Scope does has an invalid operation"),
    SSL_ERROR("SSL Handshake error"),
    scope_already_enhanced("Scope already enhanced in server"),
    google_sign_in_authCode_failed("Google sign-in gave no token"),
    google_sign_in_failed("Google sign-in failed"),
    google_sign_in_request_code_failed("Google sign-in result has another request code");

    /**
     * Set once by the constructor; every declared constant passes a string literal, so the null
     * initializer never survives.
     */
    private String description = null;

    IAMErrorCodes(String description) {
        this.description = description;
    }

    /**
     * Returns the text exactly as passed to the constructor, which is non-null for every declared
     * constant.
     */
    public final String getDescription() {
        return this.description;
    }
}
