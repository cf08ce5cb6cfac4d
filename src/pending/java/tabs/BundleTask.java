/*
 * Runnable that RemoteStub posts for each incoming callback. Every constructor records the owning
 * stub and a case number, which is either the index argument or fixed by the constructor's
 * parameter list. run dispatches on that number. Each branch reads the owner's host, so the stub's
 * host must be non-null when the task runs on the main thread.
 */
package tabs;

import android.net.Uri;
import android.os.Bundle;

public final class BundleTask implements Runnable {

    /**
     * Case number read by run; RemoteStub produces values 0 through 9, and anything else reaches
     * the default branch.
     */
    public final int i;
    public final RemoteStub owner;

    /**
     * The index is chosen by the caller: RemoteStub passes 2 for transaction 3 and 4 for
     * transaction 5.
     */
    public BundleTask(RemoteStub owner, String str, Bundle bundle, int index) {
        this.i = index;
        this.owner = owner;
    }

    /**
     * RemoteStub passes 3, 7, 9 and 0 for transactions 4, 9, 11 and 12.
     */
    public BundleTask(RemoteStub owner, Bundle bundle, int index) {
        this.i = index;
        this.owner = owner;
    }

    /**
     * Fixed case 6, built for transaction 8.
     */
    public BundleTask(RemoteStub owner, int i, int i1, Bundle bundle) {
        this.i = 6;
        this.owner = owner;
    }

    /**
     * Fixed case 5, built for transaction 6.
     */
    public BundleTask(RemoteStub owner, int i, Uri uri, boolean z, Bundle bundle) {
        this.i = 5;
        this.owner = owner;
    }

    /**
     * Fixed case 1, built for transaction 2.
     */
    public BundleTask(RemoteStub owner, int i, Bundle bundle) {
        this.i = 1;
        this.owner = owner;
    }

    /**
     * Fixed case 8, built for transaction 10.
     */
    public BundleTask(RemoteStub owner, int i, int i1, int i2, int i3, int i4, Bundle bundle) {
        this.i = 8;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.i) {
            case 0:
                this.owner.host.getClass();
                return;
            case 1:
                this.owner.host.getClass();
                return;
            case 2:
                this.owner.host.getClass();
                return;
            case 3:
                this.owner.host.getClass();
                return;
            case 4:
                this.owner.host.getClass();
                return;
            case 5:
                this.owner.host.getClass();
                return;
            case 6:
                this.owner.host.getClass();
                return;
            case 7:
                this.owner.host.getClass();
                return;
            case 8:
                this.owner.host.getClass();
                return;
            default:
                this.owner.host.getClass();
                return;
        }
    }
}
