// Stand-in for the image library's registry handed to loader factories.
package unnamed;

public interface LoaderRegistry {
    /** The loader registered for the model and data classes (AppServiceAdapter). */
    ModelLoader build(Class<?> model, Class<?> data);

    /** Tells the registry that its factories are in place (AppServiceAdapter). */
    void finish();
}
