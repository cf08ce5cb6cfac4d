package app.platform.sync
