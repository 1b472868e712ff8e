package unnamed;

/** Controls the inputs of a screen (case 24). */
public class ScreenInputController {
    public final FormData formData;

    public ScreenInputController(FormData formData) {
        this.formData = formData;
    }
}
