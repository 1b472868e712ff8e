/*
 * Creates editables whose class comes from the shared static editableClass. When it is set,
 * newEditable wraps the source in a ClassAwareEditable; otherwise the platform default factory is
 * used.
 */
package unnamed;

import android.text.Editable;

/**
 * An {@link Editable.Factory} that allows specifying the {@link Editable} class.
 */
public final class ClassAwareEditableFactory extends Editable.Factory {

  public static final Object lock = new Object();

  public static Class<?> editableClass;

  public static volatile ClassAwareEditableFactory instance;

  @Override
  public Editable newEditable(CharSequence source) {
    // Read once into a local so the null check and the construction use the same class.
    Class<?> editableClass = ClassAwareEditableFactory.editableClass;
    if (editableClass != null) {
      return new ClassAwareEditable(editableClass, source);
    }
    return super.newEditable(source);
  }
}
