/*
 * Names the logging environments, each with a fixed number that number() returns for numbered-enum
 * lookups.
 */
package unnamed;

public enum LogEnvironment implements NumberedEnum {
  /**
   * <code>LOG_ENVIRONMENT_UNKNOWN = 0;</code>
   */
  LOG_ENVIRONMENT_UNKNOWN(0),
  /**
   * <code>LOG_ENVIRONMENT_AUTOPUSH = 1;</code>
   */
  LOG_ENVIRONMENT_AUTOPUSH(1),
  /**
   * <code>LOG_ENVIRONMENT_STAGING = 2;</code>
   */
  LOG_ENVIRONMENT_STAGING(2),
  /**
   * <code>LOG_ENVIRONMENT_PROD = 3;</code>
   */
  LOG_ENVIRONMENT_PROD(3),
  ;

  @Override
  public final int number() {
    return this.value;
  }

  private LogEnvironment(int value) {
    this.value = value;
  }

  public final int value;
}
