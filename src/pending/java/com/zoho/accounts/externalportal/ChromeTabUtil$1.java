package com.zoho.accounts.externalportal;

import app.screen.compose.GridComposables;

/**
 * The session callback handed to RemoteStub. It adds nothing to GridComposables.
 */
class ChromeTabUtil$1 extends GridComposables {
    public ChromeTabUtil$1() {
    }
}
