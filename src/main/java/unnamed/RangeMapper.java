/*
 * Holds an int start and end with a Function1 mapper and has no behaviour.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class RangeMapper {
  public final Function1 mapper;
  public final int start;
  public final int end;

  public RangeMapper(int start, int end, Function1 mapper) {
    this.start = start;
    this.end = end;
    this.mapper = mapper;
  }
}
