/*
 * Builds one MultiRoleHolder2 from a context, an analytics logger and dependencies, after getClass
 * calls make any null argument throw NullPointerException.
 */
package unnamed;

public final class ComponentHolder {
    public final MultiRoleHolder2 component;

    public ComponentHolder(ComponentContext componentContext, AnalyticsLogger analyticsLogger, ComponentDeps componentDeps) {
        componentContext.getClass();
        analyticsLogger.getClass();
        componentDeps.getClass();
        component = new MultiRoleHolder2(componentContext, analyticsLogger, componentDeps);
    }
}
