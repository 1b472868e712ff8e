/*
 * Marker interface that adds nothing to RepeatedField; SurveyConfig's entries_ field has this
 * type.
 */
package unnamed;

public interface ProtoList extends RepeatedField {
}
