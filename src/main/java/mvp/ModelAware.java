package mvp;

/**
 * A screen whose presenter is to be handed a model: BaseActivity and BaseFragment then create the
 * model from their second type argument. Every MVP view (BaseView) is one.
 */
public interface ModelAware {
}
