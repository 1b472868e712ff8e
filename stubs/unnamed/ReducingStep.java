// Stand-in for a library's reducing function type (renamed internal): folds one value into an accumulator.
package unnamed;

public interface ReducingStep {
    Object step(Object accumulator, Object value);
}
