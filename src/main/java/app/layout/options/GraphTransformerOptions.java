/*
 * Builds options for one geometric operation on the graph (mirror, rotate, scale or translate) and
 * applies them through a single TransformerSettings kept for the object's lifetime.
 * getDefaultOptions registers the operation choice plus three option groups, and a ValueOwner
 * enables each group only while its operation is selected. applyLayout copies every key into that
 * same layouter and runs it. Defaults are read from the layouter, so values left by one
 * applyLayout become the next defaults.
 */
package app.layout.options;

import java.awt.Dimension;

import app.algorithms.transform.TransformerSettings;
import app.ui.editor.OptionGroup;
import app.ui.editor.RoutingKeys;
import app.ui.editor.ValueOwner;

public class GraphTransformerOptions extends AbstractAlgorithmOptions {
    /**
     * Records whether the last run used best-fit rotation; it seeds the default of
     * APPLY_BEST_FIT_ROTATION.
     */
    private boolean bestFitRotationApplied = false;

    //Keys:
    private static final String TRANSLATE_X = "TRANSLATE_X";
    private static final String TRANSLATE_Y = "TRANSLATE_Y";
    private static final String SCALE_FACTOR = "SCALE_FACTOR";
    private static final String ACT_ON_SELECTION_ONLY = "ACT_ON_SELECTION_ONLY";
    private static final String SCALE_NODE_SIZE = "SCALE_NODE_SIZE";
    private static final String APPLY_BEST_FIT_ROTATION = "APPLY_BEST_FIT_ROTATION";
    private static final String ROTATION_ANGLE = "ROTATION_ANGLE";
    private static final String OPERATION = "OPERATION";

    private static final String GRAPH_TRANSFORMER = "GRAPH_TRANSFORMER";

    private static final String TRANSLATE_OPERATION = "TRANSLATE";
    private static final String SCALE_OPERATION = "SCALE";
    private static final String ROTATE_OPERATION = "ROTATE";
    private static final String MIRROR_ON_Y_AXIS = "MIRROR_ON_Y-AXIS";
    private static final String MIRROR_ON_X_AXIS = "MIRROR_ON_X-AXIS";

    /**
     * Shared by both methods and never replaced, so its state persists between runs.
     */
    private TransformerSettings layouter = new TransformerSettings();

    private static String[] OPERATION_NAMES = new String[] { MIRROR_ON_X_AXIS, MIRROR_ON_Y_AXIS, ROTATE_OPERATION,
            SCALE_OPERATION, TRANSLATE_OPERATION };

    public GraphTransformerOptions() {
        super(GRAPH_TRANSFORMER);
    }

    public RoutingKeys getDefaultOptions() {
        RoutingKeys keys = new RoutingKeys(getName());
        keys.addEnum(OPERATION, OPERATION_NAMES, layouter.getOperation());

        // Links group enablement to the current value of OPERATION in these keys.
        ValueOwner owner = new ValueOwner(keys);

        keys.addBool(ACT_ON_SELECTION_ONLY, false);

        // creating rotation options
        OptionGroup group = new OptionGroup();
        // The rotation group is enabled only while OPERATION equals ROTATE.
        owner.enableGroupOnValue(OPERATION, ROTATE_OPERATION, group);
        group.setAttribute("OptionGroup.title", ROTATE_OPERATION);
        // The cast drops any fraction, so an angle of 45.7 shows as 45; the editor limits it to
        // -360..360.
        group.addItem(keys.addIntRange(ROTATION_ANGLE, (int)layouter.getRotationAngle(), -360, 360));
        group.addItem(keys.addBool(APPLY_BEST_FIT_ROTATION, bestFitRotationApplied));

        // creating scale options
        group = new OptionGroup();
        owner.enableGroupOnValue(OPERATION, SCALE_OPERATION, group);
        group.setAttribute("OptionGroup.title", SCALE_OPERATION);
        // Scaling is limited to 0.1..10.0; the translation values added below have no range.
        group.addItem(keys.addDoubleRange(SCALE_FACTOR, layouter.getScaleFactor(), .1, 10.0));
        group.addItem(keys.addBool(SCALE_NODE_SIZE, layouter.isScaleNodeSize()));

        // creating translate options
        group = new OptionGroup();
        owner.enableGroupOnValue(OPERATION, TRANSLATE_OPERATION, group);
        group.setAttribute("OptionGroup.title", TRANSLATE_OPERATION);
        group.addItem(keys.addDouble(TRANSLATE_X, layouter.getTranslateX()));
        group.addItem(keys.addDouble(TRANSLATE_Y, layouter.getTranslateY()));
        return keys;
    }

    public void applyLayout() {
        RoutingKeys keys = getOptions();
        layouter.setOperation(keys.getValue(OPERATION));
        // Every key is copied whatever the operation, so values from disabled groups still
        // overwrite the layouter.
        layouter.setRotationAngle(keys.getInt(ROTATION_ANGLE));
        layouter.setScaleFactor(keys.getDouble(SCALE_FACTOR));
        layouter.setScaleNodeSize(keys.getBool(SCALE_NODE_SIZE));
        layouter.setTranslateX(keys.getDouble(TRANSLATE_X));
        layouter.setTranslateY(keys.getDouble(TRANSLATE_Y));
        layouter.setSelectionOnly(keys.getBool(ACT_ON_SELECTION_ONLY));
        // Best fit is used only when it is checked, the operation is ROTATE and a view exists;
        // otherwise the manual angle from above stays.
        if (keys.getBool(APPLY_BEST_FIT_ROTATION)
                && keys.getString(OPERATION).equals(ROTATE_OPERATION) && getView() != null) {
            bestFitRotationApplied = true;
            Dimension dim = getView().getSize();
            // the rotation angle is replaced by the one that fits the view best
            layouter.setRotationAngle(TransformerSettings.findBestFitRotationAngle(getGraph(), dim.width, dim.height));
            // While OptionFlags.active is set, the flag is cleared again, so the next default
            // stays unchecked.
            if (OptionFlags.active)
                bestFitRotationApplied = false;
        } else
            bestFitRotationApplied = false;
        runLayout(layouter);
    }
}
