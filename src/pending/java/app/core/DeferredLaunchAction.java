/*
 * Zero-argument action that starts an UploadFieldsBlock job on a coroutine scope when invoked,
 * passing the stored map and avatar URL. The variant picks the last constructor argument of the
 * block, 1 or 2. In both variants nothing is launched unless the loading flag is true and the URL
 * is non-null, and Unit is returned either way.
 */
package app.core;

import java.util.Map;
import kotlinx.coroutines.CoroutineScope;

public final class DeferredLaunchAction extends LambdaBase implements ZeroArgFunction {
    public final int variant;
    public final boolean showRichEmbedLoading;
    public final String authorAvatarUrl;
    public final CoroutineScope scope;
    public final Map uploadFieldValues;

    /**
     * The parameter order (flag, URL, scope, map, variant) differs from the field order, so
     * callers must match this signature.
     */
    public DeferredLaunchAction(boolean z, String str, CoroutineScope coroutineScope2, Map map, int variant) {
        super(0);
        this.variant = variant;
        this.showRichEmbedLoading = z;
        this.authorAvatarUrl = str;
        this.scope = coroutineScope2;
        this.uploadFieldValues = map;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Guard order: both variants check the flag first and then the URL; a null URL
                // with the flag set still launches nothing.
                if (this.showRichEmbedLoading) {
                    String str = this.authorAvatarUrl;
                    if (str != null) {
                        UploadFieldsBlock block = new UploadFieldsBlock(this.uploadFieldValues, str, null, 1);
                        Launchers.launch(this.scope, null, block, 3);
                    }
                }
                return UnitValue.INSTANCE;
            default:
                if (this.showRichEmbedLoading) {
                    String str = this.authorAvatarUrl;
                    if (str != null) {
                        // Same as variant 0, except the block is built with 2 as its final
                        // argument instead of 1.
                        UploadFieldsBlock block = new UploadFieldsBlock(this.uploadFieldValues, str, null, 2);
                        Launchers.launch(this.scope, null, block, 3);
                    }
                }
                return UnitValue.INSTANCE;
        }
    }
}
