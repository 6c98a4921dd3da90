/*
 * Option-table rendering, localized enumeration texts, radio
 * buttons, the text and choice editors, linked editors, the editor registry, component items and
 * the apply and refresh panels.
 */
package app.ui.editor;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import org.junit.Test;

/**
 * Checks the option editors of ConfigTable and their helpers against items made through a
 * RoutingKeys with prefix P. A ConfigTable puts an editor object for each item into column 1
 * (ItemRow, TextEditor, ChoiceEditor, EditorItem). These editors hold their own value until
 * ButtonPanel applies it, so many assertions check that the item is unchanged after an edit.
 * TextEditor input is driven by calling its EditorInputListener directly with KeyEvent, FocusEvent
 * and MouseEvent objects built in the test. Other tests cover PropertiesSink as text resolver and
 * as storeTo target, RadioOptionEditor, ValueOwner links, WeakItemRegistry events, ChooserPanel
 * and MinimumWidthMeasurer.
 */
public class OptionEditorTest {

    private final RoutingKeys keys = new RoutingKeys("P");

    /**
     * Finds the EditorInputListener among the text field's key listeners. The tests also pass
     * focus and mouse events to the same object.
     */
    private static EditorInputListener input(TextEditor editor) {
        for (Object l : TextEditor.textFieldOf(editor).getKeyListeners()) {
            if (l instanceof EditorInputListener) {
                return (EditorInputListener) l;
            }
        }
        throw new AssertionError("no input listener");
    }

    /**
     * Builds a KEY_PRESSED Enter event with the given modifier mask, for example SHIFT_DOWN_MASK
     * to show that a shifted Enter does not commit.
     */
    private static KeyEvent enter(Component c, int modifiers) {
        return new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, modifiers, KeyEvent.VK_ENTER, '\n');
    }

    @Test
    public void tableRendersRowsByKindAndReadOnlyRowsBlank() {
        keys.addBool("B", true);
        OptionItem own = keys.addIntRange("I", 3, 0, 9);
        DefaultTableCellRenderer ownRenderer = new DefaultTableCellRenderer();
        own.setAttribute(ConfigTable.rendererAttribute(), ownRenderer);
        keys.addIntRange("J", 4, 0, 9);
        ConfigTable table = new ConfigTable(keys);
        TableCellRenderer renderer = table.getColumnModel().getColumn(1).getCellRenderer();
        Component bool = renderer.getTableCellRendererComponent(table, table.getValueAt(0, 1), false, false, 0, 1);
        assertTrue(bool instanceof ItemTableCellRenderer);
        assertEquals("true", ((ItemTableCellRenderer) bool).getText());
        ItemRow row = (ItemRow) table.getValueAt(1, 1);
        assertSame("a later item of the same type keeps the own renderer", ownRenderer, renderer.getTableCellRendererComponent(table, row, false, false, 1, 1));
        assertEquals("3", ownRenderer.getText());
        // A read-only row renders as empty text on the empty-cell background, and a null value
        // also renders empty.
        row.setReadOnly(true);
        Component blank = renderer.getTableCellRendererComponent(table, row, false, false, 1, 1);
        assertEquals("", ((DefaultTableCellRenderer) blank).getText());
        assertEquals(UiColors.emptyCellBackground(), blank.getBackground());
        assertEquals("", ((DefaultTableCellRenderer) renderer.getTableCellRendererComponent(table, null, false, false, 0, 1)).getText());
    }

    @Test
    public void enumerationValuesShowLocalizedText() {
        OptionItem size = keys.addEnum("size", new Object[] {"red", "blue"}, 0);
        // With prefix P the resolver looks up P.size.VALUE.red. blue has no entry and falls back
        // to its plain value.
        size.setAttribute(OptionItem.PREFIX_ATTRIBUTE, "P");
        java.util.Properties texts = new java.util.Properties();
        texts.setProperty("P.size.VALUE.red", "Rot");
        ActionProvider resolver = new PropertiesSink(texts);
        ConfigTable table = new ConfigTable(keys, resolver);
        ChoiceEditor editor = (ChoiceEditor) table.getValueAt(0, 1);
        assertEquals("the table cell shows the resolved text", "Rot", ((JLabel) table.prepareRenderer(table.getCellRenderer(0, 1), 0, 1)).getText());
        ListCellRenderer renderer = ((JComboBox) editor.getView()).getRenderer();
        JList list = new JList();
        assertEquals("Rot", ((DefaultListCellRenderer) renderer.getListCellRendererComponent(list, "red", 0, false, false)).getText());
        assertEquals("blue", ((DefaultListCellRenderer) renderer.getListCellRendererComponent(list, "blue", 1, false, false)).getText());
        // Disabling the editor also disables the list cells that its combo box renderer paints.
        editor.setEnabled(false);
        assertFalse(renderer.getListCellRendererComponent(list, "red", 0, false, false).isEnabled());

        RadioOptionEditor radios = new RadioOptionEditor(size, resolver);
        assertEquals("Rot", ((JRadioButton) radios.panel.getComponent(0)).getText());
        assertTrue(((JRadioButton) radios.panel.getComponent(0)).isSelected());
        ((JRadioButton) radios.panel.getComponent(1)).doClick();
        assertEquals("blue", size.getValue());
        OptionItem plain = keys.addEnum("plain", new Object[] {OptionItem.NO_VALUE, "red"}, 0);
        // Without a resolver, NO_VALUE shows as empty text and other values show as their own
        // text.
        RadioOptionEditor unresolved = new RadioOptionEditor(plain, null);
        assertEquals("", ((JRadioButton) unresolved.panel.getComponent(0)).getText());
        assertEquals("red", ((JRadioButton) unresolved.panel.getComponent(1)).getText());
    }

    @Test
    public void textEditorCommitsOnEnterAndFocusLossAndShowsModelValues() {
        OptionItem count = keys.addIntRange("count", 5, 0, 100);
        // AUTO_COMMIT makes Enter and a permanent focus loss write the parsed text into the item.
        // Enter with Shift held does not.
        count.setAttribute(EditorItem.AUTO_COMMIT, Boolean.TRUE);
        TextEditor editor = new TextEditor(count);
        List values = new ArrayList();
        editor.addPropertyChangeListener("value", e -> values.add(e.getNewValue()));
        JTextField field = TextEditor.textFieldOf(editor);
        assertEquals("5", field.getText());
        field.setText("42");
        input(editor).keyPressed(enter(field, InputEvent.SHIFT_DOWN_MASK));
        assertEquals(5, count.getValue());
        input(editor).keyPressed(enter(field, 0));
        assertEquals(42, count.getValue());
        field.setText("500");
        // The third argument true marks the focus loss as temporary, which commits nothing. The
        // permanent loss then commits 500, which the 0 to 100 range clamps to 100, and the caret
        // moves back to 0.
        input(editor).focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST, true));
        assertEquals("a temporary loss commits nothing", 42, count.getValue());
        field.setCaretPosition(2);
        input(editor).focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST, false));
        assertEquals("the range clamps", 100, count.getValue());
        assertEquals(0, field.getCaretPosition());
        editor.setValue(7);
        assertEquals("7", field.getText());
        // The value listener saw 42, then the typed 500 before clamping, then 7 from setValue.
        // Input to a read-only editor adds nothing.
        assertEquals(List.of(42, 500, 7), values);
        editor.setReadOnly(true);
        field.setText("8");
        input(editor).keyPressed(enter(field, 0));
        assertEquals("a read-only editor takes no input", 3, values.size());
        assertEquals(100, count.getValue());
    }

    @Test
    public void keyboardFocusSelectsAllButAClickDoesNot() {
        OptionItem name = keys.addDouble("d", 2.5);
        name.setAttribute(EditorItem.SELECT_TEXT_ON_FOCUS, Boolean.TRUE);
        Locale locale = Locale.getDefault();
        // The German default locale gives a decimal comma, so 2.5 shows as "2,5". The finally
        // block restores the previous default.
        Locale.setDefault(Locale.GERMANY);
        try {
            TextEditor editor = new TextEditor(name);
            JTextField field = TextEditor.textFieldOf(editor);
            assertEquals("2,5", field.getText());
            EditorInputListener listener = input(editor);
            listener.focusGained(new FocusEvent(field, FocusEvent.FOCUS_GAINED));
            assertEquals("2,5", field.getSelectedText());
            field.select(0, 0);
            // A mouse press before focus marks that focus as coming from a click, so the text is
            // not selected.
            listener.mousePressed(new MouseEvent(field, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false));
            listener.focusGained(new FocusEvent(field, FocusEvent.FOCUS_GAINED));
            assertNull(field.getSelectedText());
            field.setText("1,25");
            assertEquals(1.25, editor.getValue());
            // A large value is shown in exponent form, 1e20 as "1,0E20", and parses back to the
            // same double.
            editor.setValue(1e20);
            assertEquals("1,0E20", field.getText());
            assertEquals(1e20, editor.getValue());
            // A double range clamps what is typed; emptied text is applied as no change
            OptionItem bounded = keys.addDoubleRange("r", 1.0, 0.0, 10.0);
            ConfigTable table = new ConfigTable(keys);
            // Row 1, because d, added earlier, is row 0 of the new table.
            TextEditor ranged = (TextEditor) table.getValueAt(1, 1);
            JTextField text = TextEditor.textFieldOf(ranged);
            text.setText("12,5");
            // "12,5" is above the 0 to 10 range and reads as 10.0, and -1 reads as 0.0. Applying
            // empty text leaves the item at 1.0.
            assertEquals(10.0, ranged.getValue());
            text.setText("-1");
            assertEquals(0.0, ranged.getValue());
            text.setText("");
            new ButtonPanel(table).handleAction();
            assertEquals(1.0, bounded.getValue());
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void choiceEditorFollowsItsItemsChoicesAndRenderer() {
        OptionItem item = keys.addEnum("e", new Object[] {"a", "b"}, 1);
        ChoiceEditor editor = (ChoiceEditor) new ConfigTable(keys).getValueAt(0, 1);
        // Changing CHOICES after the editor exists rebuilds the combo box with three entries and
        // keeps b selected, since b is still among them.
        item.setAttribute(ItemProperties.CHOICES, new Object[] {"x", "b", "y"});
        JComboBox view = (JComboBox) editor.getView();
        assertEquals(3, view.getItemCount());
        assertEquals("x", view.getItemAt(0));
        assertEquals("b", view.getSelectedItem());
        DefaultListCellRenderer renderer = new DefaultListCellRenderer();
        item.setAttribute(ItemProperties.RENDERER, renderer);
        assertSame(renderer, view.getRenderer());
        // A RENDERER value that is not a renderer is ignored, and the previous renderer stays.
        item.setAttribute(ItemProperties.RENDERER, "not a renderer");
        assertSame(renderer, view.getRenderer());
    }

    @Test
    public void editorsAreLinkedThroughTheOptionSet() {
        keys.addEnum("OPERATION", new Object[] {"ROTATE", "SCALE"}, 1);
        // A separate item with prefix M receives OPERATION's value through routeValue.
        OptionItem mirror = new RoutingKeys("M").addEnum("copy", new Object[] {"ROTATE", "SCALE"}, 1);
        ValueOwner owner = new ValueOwner(keys);
        owner.routeValue("OPERATION", mirror);
        OptionGroup group = new OptionGroup();
        // ANGLE is enabled only while OPERATION is ROTATE, and DISTANCE only while JOIN is true.
        // The starting values, SCALE (index 1) and false, leave both disabled.
        owner.enableGroupOnValue("OPERATION", "ROTATE", group);
        group.addItem(keys.addIntRange("ANGLE", 0, 0, 360));
        keys.addBool("JOIN", false);
        keys.addIntRange("DISTANCE", 5, 0, 50);
        owner.enableItemOnValue("JOIN", Boolean.TRUE, "DISTANCE");
        ConfigTable table = new ConfigTable(keys);
        EditorItem operation = (EditorItem) table.getValueAt(0, 1);
        EditorItem angle = (EditorItem) table.getValueAt(1, 1);
        EditorItem join = (EditorItem) table.getValueAt(2, 1);
        EditorItem distance = (EditorItem) table.getValueAt(3, 1);
        assertFalse("bound at once to the current value", angle.isEnabled());
        assertFalse(distance.isEnabled());
        // Setting editor values, not item values, switches the linked editors and the mirrored
        // item.
        operation.setValue("ROTATE");
        assertTrue(angle.isEnabled());
        join.setValue(Boolean.TRUE);
        assertTrue(distance.isEnabled());
        assertTrue(join.isEnabled());
        assertEquals("the operation's editor routes its value on", "ROTATE", mirror.getValue());

        java.util.Properties properties = new java.util.Properties();
        // storeTo writes the items themselves. OPERATION is still SCALE, with getValue giving
        // index 1, and JOIN is still false, since nothing was applied.
        keys.storeTo(new PropertiesSink(properties));
        assertEquals("SCALE", properties.getProperty("P.OPERATION"));
        assertEquals(Integer.valueOf(1), keys.getValue("OPERATION"));
        assertEquals("editors leave the items alone until applied", "false", properties.getProperty("P.JOIN"));
    }

    @Test
    public void componentItemShowsAndEditsItsOwnComponent() {
        JPanel preview = new JPanel();
        keys.add(new ComponentItem("preview", preview));
        keys.addBool("b", false);
        ConfigTable table = new ConfigTable(keys);
        // The ComponentItem's own panel is both the rendered component and the editing component.
        assertSame(preview, table.getCellRenderer(0, 1).getTableCellRendererComponent(table, table.getValueAt(0, 1), false, false, 0, 1));
        assertTrue(table.editCellAt(0, 1));
        assertSame(preview, table.getEditorComponent());
        new ButtonPanel(table).handleAction();
        // After applying, the item's value is still the same panel instance.
        assertSame("applying leaves the component in place", preview, keys.getValue("preview"));
    }

    @Test
    public void registryTracksEditorsOnceEach() {
        Object owner = new Object();
        // The registry reports the owner as the event source and lists each editor once.
        WeakItemRegistry registry = new WeakItemRegistry(owner);
        List added = new ArrayList();
        List removed = new ArrayList();
        registry.addListener(new RegistryListener() {
            public void itemAdded(RegistryEvent e) {
                assertSame(owner, e.getSource());
                added.add(e.getItem());
            }

            public void itemRemoved(RegistryEvent e) {
                assertSame(owner, e.getSource());
                removed.add(e.getItem());
            }
        });
        TextEditor first = new TextEditor();
        TextEditor second = new TextEditor();
        registry.register(first);
        registry.register(second);
        // Registering first a second time and unregistering it twice produce no extra events.
        registry.register(first);
        registry.unregister(first);
        registry.unregister(first);
        assertEquals(List.of(first, second), added);
        assertEquals(List.of(first), removed);
        assertEquals(List.of(second), registry.getItems());
    }

    @Test
    public void panelsApplyAndRefreshThroughTheirListeners() {
        OptionItem flag = keys.addBool("flag", false);
        ConfigTable table = new ConfigTable(keys);
        // setValueAt changes only the table row, and the item stays false until the apply button
        // is clicked.
        table.setValueAt(Boolean.TRUE, 0, 1);
        assertEquals(Boolean.FALSE, flag.getValue());
        ButtonPanel buttons = new ButtonPanel(table);
        ((JButton) buttons.getComponent(0)).doClick();
        assertEquals(Boolean.TRUE, flag.getValue());

        RoutingKeys other = new RoutingKeys("Q");
        other.addBool("a", true);
        other.addBool("b", true);
        // The chooser shows the first RoutingKeys, with one item, and switches to the second, with
        // two items, when its combo box index changes.
        ChooserPanel chooser = new ChooserPanel(new RoutingKeys[] {keys, other});
        assertEquals(1, chooser.table.getRowCount());
        ((JComboBox) chooser.getComponent(0)).setSelectedIndex(1);
        assertEquals(2, chooser.table.getRowCount());

        JButton button = new JButton();
        button.setMinimumSize(new Dimension(80, 20));
        // The measured minimum width is the width of the button's minimum size, 80.
        assertEquals(80, new MinimumWidthMeasurer().measureMinimumWidth(button));
    }
}
