/*
 * Wraps a no-argument callback around a post-login loading view model and returns Unit: variant 0
 * calls proceed and every other variant calls retry.
 */
package app.core;

import com.torbevio.cbplayer.feature.postloginloading.PostLoginLoadingViewModel;
import kotlin.Unit;

public final class PostLoginRetryAction extends LambdaBase implements ZeroArgFunction {
    public final int variant;
    public final PostLoginLoadingViewModel viewModel;

    public PostLoginRetryAction(PostLoginLoadingViewModel postLoginLoadingViewModel, int i) {
        super(0);
        this.variant = i;
        this.viewModel = postLoginLoadingViewModel;
    }

    @Override
    public final Object invoke() {
        // Only 0 is matched explicitly, so any other variant number ends up retrying rather than
        // failing.
        switch (this.variant) {
            case 0:
                this.viewModel.proceed();
                return Unit.INSTANCE;
            default:
                this.viewModel.retry();
                return Unit.INSTANCE;
        }
    }
}
