/*
 * Immutable success result that carries one OutputData value and compares by that value, so two
 * successes holding equal data are equal.
 */
package unnamed;

public final class SuccessResult extends Result {
  public final OutputData outputData;

  public SuccessResult(OutputData outputData) {
    this.outputData = outputData;
  }

  @Override
  public final OutputData getOutputData() {
    return outputData;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o != null) {
      Class c = o.getClass();
      // Exact class match rather than instanceof, so other Result kinds never equal a success even
      // with equal data.
      if (SuccessResult.class == c) {
        SuccessResult other = (SuccessResult) o;
        return outputData.equals(other.outputData);
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Adds the class name's hash, times 31, to the data's hash.
    int i = SuccessResult.class.getName().hashCode() * 31;
    return outputData.hashCode() + i;
  }

  @Override
  public final String toString() {
    return "Success {mOutputData=" + outputData + "}";
  }
}
