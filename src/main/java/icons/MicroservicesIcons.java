/*
 * Loads SVG icon resources through the platform IconManager and exposes each one as a static final
 * field of a nested holder class, so callers reach an icon by reading a constant. All loads go
 * through one private helper that passes this class's class loader, so resource paths resolve on
 * this code's classpath. Each icon is loaded once, when its holder class is initialized. Static
 * and field initializers run in textual order, and every final icon is assigned exactly once.
 * Beside the icons, the holders keep mutable static fields with plain accessors, and some int
 * fields have check methods that map zero to a fixed constant.
 */
package icons;

import com.intellij.ui.IconManager;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;

/**
 * Outer holder whose static state is shared by every caller in the JVM. Its own static initializer
 * fills loadKey. Because the nested classes call loadIcon, a static method of this class, this
 * class is always initialized before the first nested icon is created.
 */
public final class MicroservicesIcons {
  /**
   * Passes the path, this class's class loader, the int cache key and the flags to
   * IconManager.loadRasterizedIcon unchanged, and returns what it gives back. What the key and
   * flags mean is up to IconManager. Each caller supplies its own literal pair; for example, the
   * Kafka icon passes -383176341 and 2.
   */
  @NotNull
  private static Icon loadIcon(@NotNull final String path, final int cacheKey, int flags) {
    return IconManager.getInstance().loadRasterizedIcon(path, MicroservicesIcons.class.getClassLoader(), cacheKey, flags);
  }

  /**
   * Holds the gutter icon together with an int state. Touching any member, including the setters,
   * runs this class's initializer and therefore loads MessageQueueReceiver first.
   */
  public static final class Gutter {
    /**
     * Declared before gutterState, so it is loaded first during class initialization. The call to
     * the outer loadIcon triggers outer initialization, including the loadKey default, before the
     * load itself.
     */
    @NotNull public static final Icon MessageQueueReceiver = loadIcon("icons/gutter/messageQueueReceiver.svg", 250071916, 2);

    /**
     * Starts at 40. The only value the shown code tests for is 0, in getGutterOffset; every
     * nonzero value behaves the same there.
     */
    private static int gutterState = 40;

    /**
     * Stores the state with no range check and no synchronization. A value written on one thread
     * reaches another thread only through some other happens-before edge.
     */
    public static void setGutterState(int state) {
      Gutter.gutterState = state;
    }

    public static int getGutterState() {
      return Gutter.gutterState;
    }

    /**
     * Reads the state through the getter and returns 56 only when it is exactly 0, otherwise 0.
     * With the default 40 the result is 0; after setGutterState(0) it is 56; after
     * setGutterState(-1) it is 0 again.
     */
    public static int getGutterOffset() {
      return getGutterState() == 0 ? 56 : 0;
    }
  }

  /**
   * Overwrites the key unconditionally, null included. After a null is written, the static block
   * does not run again to restore the default.
   */
  public static void setLoadKey(String loadKey) {
    MicroservicesIcons.loadKey = loadKey;
  }

  /**
   * Returns the current key. After class initialization it is the default literal unless a caller
   * has replaced it.
   */
  public static String getLoadKey() {
    return MicroservicesIcons.loadKey;
  }

  /**
   * The "= null" initializer runs at this point in textual order, before the static block below.
   * The block therefore always sees null and always installs the default literal.
   */
  private static String loadKey = null;
  static {
    // Goes through the getter rather than the field. At this point the value is always null, since
    // no caller can reach setLoadKey before initialization finishes.
    if (getLoadKey() == null)
      setLoadKey("gKqsVc");
  }

  /**
   * Holds the four message-queue icons and a long run of mutable static fields. Each icon is a
   * blank final assigned in its own static block. Field initializers and static blocks run top to
   * bottom, so the icons are loaded in declaration order, interleaved with the plain field
   * defaults. The compiler requires each blank final to be assigned exactly once, so moving or
   * deleting one of those blocks fails to compile.
   */
  public static final class MQ {
    @NotNull public static final Icon ActiveMQ;

    /**
     * Starts false, so isFlag1Clear returns true until setFlag1(true) is called.
     */
    private static boolean flag1 = false;

    public static void setFlag1(boolean flag) {
        MQ.flag1 = flag;
    }

    public static boolean getFlag1() {
        return MQ.flag1;
    }

    /**
     * Returns the negation of the getter, so it always agrees with getFlag1 and cannot drift from
     * it.
     */
    public static boolean isFlag1Clear() {
        return !getFlag1();
    }

    static {
        // Loaded with flags 0, while the AmazonSQS and Kafka loads below pass 2. The helper
        // forwards each pair unchanged to IconManager.
        ActiveMQ = MicroservicesIcons.loadIcon("icons/mq/activeMQ.svg", -1379569698, 0);
    }

    /**
     * Blank final assigned in the static block that follows text1's initializer, so text1 is
     * already set when this icon loads.
     */
    @NotNull public static final Icon AmazonSQS;

    /**
     * Starts as a fixed literal. The setter accepts null, so readers cannot rely on a non-null
     * value once any caller has written one.
     */
    private static String text1 = "hBHSEb";

    public static void setText1(String txt) {
        MQ.text1 = txt;
    }

    public static String getText1() {
        return MQ.text1;
    }

    static {
        // Assigned after flag1, text1 and their accessors are declared, but before flag2 is
        // initialized, following textual order.
        AmazonSQS = MicroservicesIcons.loadIcon("icons/mq/amazonSQS.svg", 1567025188, 2);
    }

    @NotNull public static final Icon Kafka;

    private static boolean flag2 = true;

    public static void setFlag2(boolean flag) {
        MQ.flag2 = flag;
    }

    public static boolean getFlag2() {
        return MQ.flag2;
    }

    public static boolean isFlag2Clear() {
        return !getFlag2();
    }

    static {
        // Third icon load. If it throws, MQ fails to initialize, and every later access to any MQ
        // member raises NoClassDefFoundError.
        Kafka = MicroservicesIcons.loadIcon("icons/mq/kafka.svg", -383176341, 2);
    }

    /**
     * Last of the four icons. Field initializers declared after its static block, such as
     * numbers1, run only after this load returns.
     */
    @NotNull public static final Icon RabbitMQ;

    private static String text2 = null;

    public static void setText2(String txt) {
        MQ.text2 = txt;
    }

    public static String getText2() {
        return MQ.text2;
    }

    static {
        // Passes flags 0, like ActiveMQ, with its own cache key.
        RabbitMQ = MicroservicesIcons.loadIcon("icons/mq/rabbitMQ.svg", 704844665, 0);
    }

    /**
     * Starts as a four-element array of zeros. The field holds a reference, so anyone who keeps
     * the returned array sees later element writes.
     */
    private static int[] numbers1 = new int[4];

    /**
     * Stores the caller's array reference without copying it and without checking its length, so a
     * null or a shorter array is accepted as is.
     */
    public static void setNumbers1(int[] values) {
        MQ.numbers1 = values;
    }

    /**
     * Returns the stored array itself. Writing to its elements changes what every other caller
     * reads.
     */
    public static int[] getNumbers1() {
        return MQ.numbers1;
    }

    /**
     * Four slots of type MQ, all null at start. Nothing in this class creates an MQ instance.
     */
    private static MQ[] items1 = new MQ[4];

    public static void setItems1(MQ[] values) {
        MQ.items1 = values;
    }

    public static MQ[] getItems1() {
        return MQ.items1;
    }

    /**
     * A one-element int array, so its only valid index is 0 until setNumbers2 replaces it.
     */
    private static int[] numbers2 = new int[1];

    public static void setNumbers2(int[] values) {
        MQ.numbers2 = values;
    }

    public static int[] getNumbers2() {
        return MQ.numbers2;
    }

    /**
     * Starts at 0, so checkNumber1 returns 32 until a nonzero value is stored.
     */
    private static int number1 = 0;

    public static void setNumber1(int num) {
        MQ.number1 = num;
    }

    public static int getNumber1() {
        return MQ.number1;
    }

    /**
     * Returns 32 when number1 is exactly 0 and 0 for every other value, negatives included. The
     * default gives 32; setNumber1(5) gives 0.
     */
    public static int checkNumber1() {
        return (MQ.number1 == 0) ? 32 : 0;
    }

    /**
     * Starts at 23, which is nonzero, so checkNumber2 returns 0 by default.
     */
    private static int number2 = 23;

    public static void setNumber2(int num) {
        MQ.number2 = num;
    }

    public static int getNumber2() {
        return MQ.number2;
    }

    /**
     * Maps 0 to 80 and everything else to 0. From the default 23 the result is 0; after
     * setNumber2(0) it is 80.
     */
    public static int checkNumber2() {
        return (MQ.number2 == 0) ? 80 : 0;
    }

    private static String text3 = "NjabKc";

    public static void setText3(String txt) {
        MQ.text3 = txt;
    }

    public static String getText3() {
        return MQ.text3;
    }

    private static boolean flag3 = true;

    public static void setFlag3(boolean flag) {
        MQ.flag3 = flag;
    }

    public static boolean getFlag3() {
        return MQ.flag3;
    }

    public static boolean isFlag3Clear() {
        return !getFlag3();
    }

    /**
     * Starts at 0, so checkNumber3 returns 120 out of the box.
     */
    private static int number3 = 0;

    public static void setNumber3(int num) {
        MQ.number3 = num;
    }

    public static int getNumber3() {
        return MQ.number3;
    }

    /**
     * Returns 120 only while number3 is 0. setNumber3(1) makes it 0, and setNumber3(0) brings back
     * 120.
     */
    public static int checkNumber3() {
        return (MQ.number3 == 0) ? 120 : 0;
    }

    private static boolean flag4 = true;

    public static void setFlag4(boolean flag) {
        MQ.flag4 = flag;
    }

    public static boolean getFlag4() {
        return MQ.flag4;
    }

    public static boolean isFlag4Clear() {
        return !getFlag4();
    }

    private static MQ[] items2 = new MQ[2];

    public static void setItems2(MQ[] values) {
        MQ.items2 = values;
    }

    public static MQ[] getItems2() {
        return MQ.items2;
    }

    /**
     * Starts at 106, so checkNumber4 yields 0 until the field is set to 0.
     */
    private static int number4 = 106;

    public static void setNumber4(int num) {
        MQ.number4 = num;
    }

    public static int getNumber4() {
        return MQ.number4;
    }

    /**
     * Returns 107 for 0 and 0 otherwise. The constant is unrelated to the stored value; for
     * example, number4 = 106 still gives 0, not 107.
     */
    public static int checkNumber4() {
        return (MQ.number4 == 0) ? 107 : 0;
    }

    private static String text4 = null;

    public static void setText4(String txt) {
        MQ.text4 = txt;
    }

    public static String getText4() {
        return MQ.text4;
    }

    private static boolean flag5 = false;

    public static void setFlag5(boolean flag) {
        MQ.flag5 = flag;
    }

    public static boolean getFlag5() {
        return MQ.flag5;
    }

    public static boolean isFlag5Clear() {
        return !getFlag5();
    }

    /**
     * Starts null rather than as an empty array, so getItems3 returns null until setItems3 is
     * called.
     */
    private static MQ[] items3 = null;

    public static void setItems3(MQ[] values) {
        MQ.items3 = values;
    }

    public static MQ[] getItems3() {
        return MQ.items3;
    }

    private static String text5 = null;

    public static void setText5(String txt) {
        MQ.text5 = txt;
    }

    public static String getText5() {
        return MQ.text5;
    }

    private static int number5 = 0;

    public static void setNumber5(int num) {
        MQ.number5 = num;
    }

    public static int getNumber5() {
        return MQ.number5;
    }

    public static int checkNumber5() {
        return (MQ.number5 == 0) ? 42 : 0;
    }

    /**
     * Starts at 92, so checkNumber6 returns 0 by default.
     */
    private static int number6 = 92;

    public static void setNumber6(int num) {
        MQ.number6 = num;
    }

    public static int getNumber6() {
        return MQ.number6;
    }

    /**
     * Returns 90 only when number6 is 0. Setting it to 92 or any other nonzero value gives 0.
     */
    public static int checkNumber6() {
        return (MQ.number6 == 0) ? 90 : 0;
    }

    private static String text6 = null;

    public static void setText6(String txt) {
        MQ.text6 = txt;
    }

    public static String getText6() {
        return MQ.text6;
    }

    /**
     * Null until set, so a caller that indexes or takes the length of getTexts1 without a null
     * check gets a NullPointerException.
     */
    private static String[] texts1 = null;

    public static void setTexts1(String[] values) {
        MQ.texts1 = values;
    }

    public static String[] getTexts1() {
        return MQ.texts1;
    }

    private static boolean flag6 = false;

    public static void setFlag6(boolean flag) {
        MQ.flag6 = flag;
    }

    public static boolean getFlag6() {
        return MQ.flag6;
    }

    public static boolean isFlag6Clear() {
        return !getFlag6();
    }

    private static boolean flag7 = true;

    public static void setFlag7(boolean flag) {
        MQ.flag7 = flag;
    }

    public static boolean getFlag7() {
        return MQ.flag7;
    }

    public static boolean isFlag7Clear() {
        return !getFlag7();
    }

    private static MQ[] items4 = null;

    public static void setItems4(MQ[] values) {
        MQ.items4 = values;
    }

    public static MQ[] getItems4() {
        return MQ.items4;
    }

    private static boolean flag8 = false;

    public static void setFlag8(boolean flag) {
        MQ.flag8 = flag;
    }

    public static boolean getFlag8() {
        return MQ.flag8;
    }

    public static boolean isFlag8Clear() {
        return !getFlag8();
    }

    private static String text7 = null;

    public static void setText7(String txt) {
        MQ.text7 = txt;
    }

    public static String getText7() {
        return MQ.text7;
    }

    private static String text8 = null;

    public static void setText8(String txt) {
        MQ.text8 = txt;
    }

    public static String getText8() {
        return MQ.text8;
    }

    private static String text9 = "KPFGe";

    public static void setText9(String txt) {
        MQ.text9 = txt;
    }

    public static String getText9() {
        return MQ.text9;
    }

    private static String text10 = "AzHa1b";

    public static void setText10(String txt) {
        MQ.text10 = txt;
    }

    public static String getText10() {
        return MQ.text10;
    }

    /**
     * A one-element String array whose single entry starts null, so both the array and its element
     * need checking depending on what was stored.
     */
    private static String[] texts2 = new String[1];

    public static void setTexts2(String[] values) {
        MQ.texts2 = values;
    }

    public static String[] getTexts2() {
        return MQ.texts2;
    }

    private static int[] numbers3 = null;

    public static void setNumbers3(int[] values) {
        MQ.numbers3 = values;
    }

    public static int[] getNumbers3() {
        return MQ.numbers3;
    }

    private static boolean flag9 = true;

    public static void setFlag9(boolean flag) {
        MQ.flag9 = flag;
    }

    public static boolean getFlag9() {
        return MQ.flag9;
    }

    public static boolean isFlag9Clear() {
        return !getFlag9();
    }

    private static int[] numbers4 = null;

    public static void setNumbers4(int[] values) {
        MQ.numbers4 = values;
    }

    public static int[] getNumbers4() {
        return MQ.numbers4;
    }

    private static String[] texts3 = new String[1];

    public static void setTexts3(String[] values) {
        MQ.texts3 = values;
    }

    public static String[] getTexts3() {
        return MQ.texts3;
    }

    private static int[] numbers5 = null;

    public static void setNumbers5(int[] values) {
        MQ.numbers5 = values;
    }

    public static int[] getNumbers5() {
        return MQ.numbers5;
    }

    private static MQ[] items5 = null;

    public static void setItems5(MQ[] values) {
        MQ.items5 = values;
    }

    public static MQ[] getItems5() {
        return MQ.items5;
    }

    private static MQ[] items6 = new MQ[2];

    public static void setItems6(MQ[] values) {
        MQ.items6 = values;
    }

    public static MQ[] getItems6() {
        return MQ.items6;
    }

    private static boolean flag10 = true;

    public static void setFlag10(boolean flag) {
        MQ.flag10 = flag;
    }

    public static boolean getFlag10() {
        return MQ.flag10;
    }

    public static boolean isFlag10Clear() {
        return !getFlag10();
    }

    private static String text11 = null;

    public static void setText11(String txt) {
        MQ.text11 = txt;
    }

    public static String getText11() {
        return MQ.text11;
    }

    private static String text12 = "nIDEAb";

    public static void setText12(String txt) {
        MQ.text12 = txt;
    }

    public static String getText12() {
        return MQ.text12;
    }

    private static boolean flag11 = false;

    public static void setFlag11(boolean flag) {
        MQ.flag11 = flag;
    }

    public static boolean getFlag11() {
        return MQ.flag11;
    }

    public static boolean isFlag11Clear() {
        return !getFlag11();
    }

    private static int number7 = 0;

    public static void setNumber7(int num) {
        MQ.number7 = num;
    }

    public static int getNumber7() {
        return MQ.number7;
    }

    public static int checkNumber7() {
        return (MQ.number7 == 0) ? 27 : 0;
    }

    private static int[] numbers6 = null;

    public static void setNumbers6(int[] values) {
        MQ.numbers6 = values;
    }

    public static int[] getNumbers6() {
        return MQ.numbers6;
    }

    private static int number8 = 0;

    public static void setNumber8(int num) {
        MQ.number8 = num;
    }

    public static int getNumber8() {
        return MQ.number8;
    }

    public static int checkNumber8() {
        return (MQ.number8 == 0) ? 25 : 0;
    }

    private static String[] texts4 = null;

    public static void setTexts4(String[] values) {
        MQ.texts4 = values;
    }

    public static String[] getTexts4() {
        return MQ.texts4;
    }

    private static String[] texts5 = null;

    public static void setTexts5(String[] values) {
        MQ.texts5 = values;
    }

    public static String[] getTexts5() {
        return MQ.texts5;
    }

    private static boolean flag12 = false;

    public static void setFlag12(boolean flag) {
        MQ.flag12 = flag;
    }

    public static boolean getFlag12() {
        return MQ.flag12;
    }

    public static boolean isFlag12Clear() {
        return !getFlag12();
    }

    /**
     * Starts at 13, so checkNumber9 is 0 until the field is zeroed.
     */
    private static int number9 = 13;

    public static void setNumber9(int num) {
        MQ.number9 = num;
    }

    public static int getNumber9() {
        return MQ.number9;
    }

    /**
     * Maps 0 to 71, anything else to 0. After setNumber9(0) it is 71; after setNumber9(13) it is 0
     * again.
     */
    public static int checkNumber9() {
        return (MQ.number9 == 0) ? 71 : 0;
    }

    private static String text13 = null;

    public static void setText13(String txt) {
        MQ.text13 = txt;
    }

    public static String getText13() {
        return MQ.text13;
    }

    /**
     * Three null entries at start. The setter may replace the array with one of any length.
     */
    private static String[] texts6 = new String[3];

    public static void setTexts6(String[] values) {
        MQ.texts6 = values;
    }

    public static String[] getTexts6() {
        return MQ.texts6;
    }

    private static String text14 = "NzcsS";

    public static void setText14(String txt) {
        MQ.text14 = txt;
    }

    public static String getText14() {
        return MQ.text14;
    }

    private static int number10 = 0;

    public static void setNumber10(int num) {
        MQ.number10 = num;
    }

    public static int getNumber10() {
        return MQ.number10;
    }

    public static int checkNumber10() {
        return (MQ.number10 == 0) ? 109 : 0;
    }

    private static MQ[] items7 = null;

    public static void setItems7(MQ[] values) {
        MQ.items7 = values;
    }

    public static MQ[] getItems7() {
        return MQ.items7;
    }

    private static MQ[] items8 = new MQ[2];

    public static void setItems8(MQ[] values) {
        MQ.items8 = values;
    }

    public static MQ[] getItems8() {
        return MQ.items8;
    }

    private static String text15 = "snC6Nc";

    public static void setText15(String txt) {
        MQ.text15 = txt;
    }

    public static String getText15() {
        return MQ.text15;
    }

    private static String[] texts7 = null;

    public static void setTexts7(String[] values) {
        MQ.texts7 = values;
    }

    public static String[] getTexts7() {
        return MQ.texts7;
    }

    private static String[] texts8 = new String[2];

    public static void setTexts8(String[] values) {
        MQ.texts8 = values;
    }

    public static String[] getTexts8() {
        return MQ.texts8;
    }

    private static boolean flag13 = true;

    public static void setFlag13(boolean flag) {
        MQ.flag13 = flag;
    }

    public static boolean getFlag13() {
        return MQ.flag13;
    }

    public static boolean isFlag13Clear() {
        return !getFlag13();
    }

    private static String text16 = "V1JsYb";

    public static void setText16(String txt) {
        MQ.text16 = txt;
    }

    public static String getText16() {
        return MQ.text16;
    }

    /**
     * Starts at 20, so checkNumber11 gives 0 by default.
     */
    private static int number11 = 20;

    public static void setNumber11(int num) {
        MQ.number11 = num;
    }

    public static int getNumber11() {
        return MQ.number11;
    }

    /**
     * Returns 73 only for a stored 0. Because the comparison is on an int, overflow cannot affect
     * it; Integer.MIN_VALUE also gives 0.
     */
    public static int checkNumber11() {
        return (MQ.number11 == 0) ? 73 : 0;
    }

    private static int[] numbers7 = new int[3];

    public static void setNumbers7(int[] values) {
        MQ.numbers7 = values;
    }

    public static int[] getNumbers7() {
        return MQ.numbers7;
    }

    private static int[] numbers8 = null;

    public static void setNumbers8(int[] values) {
        MQ.numbers8 = values;
    }

    public static int[] getNumbers8() {
        return MQ.numbers8;
    }

    /**
     * Starts at 19, so checkNumber12 returns 0 until the field is set to 0.
     */
    private static int number12 = 19;

    public static void setNumber12(int num) {
        MQ.number12 = num;
    }

    public static int getNumber12() {
        return MQ.number12;
    }

    /**
     * Returns 36 when number12 is 0, otherwise 0.
     */
    public static int checkNumber12() {
        return (MQ.number12 == 0) ? 36 : 0;
    }

    private static MQ[] items9 = new MQ[5];

    public static void setItems9(MQ[] values) {
        MQ.items9 = values;
    }

    public static MQ[] getItems9() {
        return MQ.items9;
    }

    private static int[] numbers9 = new int[1];

    public static void setNumbers9(int[] values) {
        MQ.numbers9 = values;
    }

    public static int[] getNumbers9() {
        return MQ.numbers9;
    }

    private static boolean flag14 = true;

    public static void setFlag14(boolean flag) {
        MQ.flag14 = flag;
    }

    public static boolean getFlag14() {
        return MQ.flag14;
    }

    public static boolean isFlag14Clear() {
        return !getFlag14();
    }

    private static MQ[] items10 = new MQ[2];

    public static void setItems10(MQ[] values) {
        MQ.items10 = values;
    }

    public static MQ[] getItems10() {
        return MQ.items10;
    }

    private static boolean flag15 = false;

    public static void setFlag15(boolean flag) {
        MQ.flag15 = flag;
    }

    public static boolean getFlag15() {
        return MQ.flag15;
    }

    public static boolean isFlag15Clear() {
        return !getFlag15();
    }

    private static int[] numbers10 = null;

    public static void setNumbers10(int[] values) {
        MQ.numbers10 = values;
    }

    public static int[] getNumbers10() {
        return MQ.numbers10;
    }

    private static MQ[] items11 = new MQ[3];

    public static void setItems11(MQ[] values) {
        MQ.items11 = values;
    }

    public static MQ[] getItems11() {
        return MQ.items11;
    }

    private static boolean flag16 = true;

    public static void setFlag16(boolean flag) {
        MQ.flag16 = flag;
    }

    public static boolean getFlag16() {
        return MQ.flag16;
    }

    public static boolean isFlag16Clear() {
        return !getFlag16();
    }

    private static int[] numbers11 = null;

    public static void setNumbers11(int[] values) {
        MQ.numbers11 = values;
    }

    public static int[] getNumbers11() {
        return MQ.numbers11;
    }

    private static boolean flag17 = true;

    public static void setFlag17(boolean flag) {
        MQ.flag17 = flag;
    }

    public static boolean getFlag17() {
        return MQ.flag17;
    }

    public static boolean isFlag17Clear() {
        return !getFlag17();
    }

    private static String[] texts9 = null;

    public static void setTexts9(String[] values) {
        MQ.texts9 = values;
    }

    public static String[] getTexts9() {
        return MQ.texts9;
    }

    private static String[] texts10 = null;

    public static void setTexts10(String[] values) {
        MQ.texts10 = values;
    }

    public static String[] getTexts10() {
        return MQ.texts10;
    }

    private static MQ[] items12 = null;

    public static void setItems12(MQ[] values) {
        MQ.items12 = values;
    }

    public static MQ[] getItems12() {
        return MQ.items12;
    }

    private static int[] numbers12 = new int[2];

    public static void setNumbers12(int[] values) {
        MQ.numbers12 = values;
    }

    public static int[] getNumbers12() {
        return MQ.numbers12;
    }

    private static MQ[] items13 = null;

    public static void setItems13(MQ[] values) {
        MQ.items13 = values;
    }

    public static MQ[] getItems13() {
        return MQ.items13;
    }

    private static boolean flag18 = true;

    public static void setFlag18(boolean flag) {
        MQ.flag18 = flag;
    }

    public static boolean getFlag18() {
        return MQ.flag18;
    }

    public static boolean isFlag18Clear() {
        return !getFlag18();
    }

    private static String text17 = null;

    public static void setText17(String txt) {
        MQ.text17 = txt;
    }

    public static String getText17() {
        return MQ.text17;
    }

    private static MQ[] items14 = null;

    public static void setItems14(MQ[] values) {
        MQ.items14 = values;
    }

    public static MQ[] getItems14() {
        return MQ.items14;
    }

    private static String[] texts11 = null;

    public static void setTexts11(String[] values) {
        MQ.texts11 = values;
    }

    public static String[] getTexts11() {
        return MQ.texts11;
    }

    private static MQ[] items15 = null;

    public static void setItems15(MQ[] values) {
        MQ.items15 = values;
    }

    public static MQ[] getItems15() {
        return MQ.items15;
    }

    private static boolean flag19 = false;

    public static void setFlag19(boolean flag) {
        MQ.flag19 = flag;
    }

    public static boolean getFlag19() {
        return MQ.flag19;
    }

    public static boolean isFlag19Clear() {
        return !getFlag19();
    }

    private static boolean flag20 = true;

    public static void setFlag20(boolean flag) {
        MQ.flag20 = flag;
    }

    public static boolean getFlag20() {
        return MQ.flag20;
    }

    public static boolean isFlag20Clear() {
        return !getFlag20();
    }

    private static String[] texts12 = null;

    public static void setTexts12(String[] values) {
        MQ.texts12 = values;
    }

    public static String[] getTexts12() {
        return MQ.texts12;
    }

    private static int[] numbers13 = new int[5];

    public static void setNumbers13(int[] values) {
        MQ.numbers13 = values;
    }

    public static int[] getNumbers13() {
        return MQ.numbers13;
    }

    private static String[] texts13 = null;

    public static void setTexts13(String[] values) {
        MQ.texts13 = values;
    }

    public static String[] getTexts13() {
        return MQ.texts13;
    }

    private static String text18 = null;

    public static void setText18(String txt) {
        MQ.text18 = txt;
    }

    public static String getText18() {
        return MQ.text18;
    }

    private static int number13 = 0;

    public static void setNumber13(int num) {
        MQ.number13 = num;
    }

    public static int getNumber13() {
        return MQ.number13;
    }

    public static int checkNumber13() {
        return (MQ.number13 == 0) ? 44 : 0;
    }

    private static MQ[] items16 = new MQ[1];

    public static void setItems16(MQ[] values) {
        MQ.items16 = values;
    }

    public static MQ[] getItems16() {
        return MQ.items16;
    }

    /**
     * Starts at 58, nonzero, so checkNumber14 is 0 by default.
     */
    private static int number14 = 58;

    public static void setNumber14(int num) {
        MQ.number14 = num;
    }

    public static int getNumber14() {
        return MQ.number14;
    }

    /**
     * Maps 0 to 35. With the default 58 the result is 0.
     */
    public static int checkNumber14() {
        return (MQ.number14 == 0) ? 35 : 0;
    }

    private static int number15 = 0;

    public static void setNumber15(int num) {
        MQ.number15 = num;
    }

    public static int getNumber15() {
        return MQ.number15;
    }

    public static int checkNumber15() {
        return (MQ.number15 == 0) ? 66 : 0;
    }

    private static String text19 = "RJmX2";

    public static void setText19(String txt) {
        MQ.text19 = txt;
    }

    public static String getText19() {
        return MQ.text19;
    }

    private static String[] texts14 = new String[3];

    public static void setTexts14(String[] values) {
        MQ.texts14 = values;
    }

    public static String[] getTexts14() {
        return MQ.texts14;
    }

    private static int[] numbers14 = null;

    public static void setNumbers14(int[] values) {
        MQ.numbers14 = values;
    }

    public static int[] getNumbers14() {
        return MQ.numbers14;
    }

    private static int number16 = 0;

    public static void setNumber16(int num) {
        MQ.number16 = num;
    }

    public static int getNumber16() {
        return MQ.number16;
    }

    public static int checkNumber16() {
        return (MQ.number16 == 0) ? 38 : 0;
    }

    private static int number17 = 0;

    public static void setNumber17(int num) {
        MQ.number17 = num;
    }

    public static int getNumber17() {
        return MQ.number17;
    }

    public static int checkNumber17() {
        return (MQ.number17 == 0) ? 97 : 0;
    }

    private static String[] texts15 = null;

    public static void setTexts15(String[] values) {
        MQ.texts15 = values;
    }

    public static String[] getTexts15() {
        return MQ.texts15;
    }

    private static String[] texts16 = null;

    public static void setTexts16(String[] values) {
        MQ.texts16 = values;
    }

    public static String[] getTexts16() {
        return MQ.texts16;
    }

    private static int[] numbers15 = new int[3];

    public static void setNumbers15(int[] values) {
        MQ.numbers15 = values;
    }

    public static int[] getNumbers15() {
        return MQ.numbers15;
    }

    private static MQ[] items17 = null;

    public static void setItems17(MQ[] values) {
        MQ.items17 = values;
    }

    public static MQ[] getItems17() {
        return MQ.items17;
    }

    private static String text20 = null;

    public static void setText20(String txt) {
        MQ.text20 = txt;
    }

    public static String getText20() {
        return MQ.text20;
    }

    private static MQ[] items18 = null;

    public static void setItems18(MQ[] values) {
        MQ.items18 = values;
    }

    public static MQ[] getItems18() {
        return MQ.items18;
    }

    private static int number18 = 0;

    public static void setNumber18(int num) {
        MQ.number18 = num;
    }

    public static int getNumber18() {
        return MQ.number18;
    }

    public static int checkNumber18() {
        return (MQ.number18 == 0) ? 99 : 0;
    }

    private static boolean flag21 = true;

    public static void setFlag21(boolean flag) {
        MQ.flag21 = flag;
    }

    public static boolean getFlag21() {
        return MQ.flag21;
    }

    public static boolean isFlag21Clear() {
        return !getFlag21();
    }

    private static int number19 = 0;

    public static void setNumber19(int num) {
        MQ.number19 = num;
    }

    public static int getNumber19() {
        return MQ.number19;
    }

    public static int checkNumber19() {
        return (MQ.number19 == 0) ? 105 : 0;
    }

    private static String[] texts17 = null;

    public static void setTexts17(String[] values) {
        MQ.texts17 = values;
    }

    public static String[] getTexts17() {
        return MQ.texts17;
    }

    private static String text21 = "byYnt";

    public static void setText21(String txt) {
        MQ.text21 = txt;
    }

    public static String getText21() {
        return MQ.text21;
    }

    private static int[] numbers16 = new int[4];

    public static void setNumbers16(int[] values) {
        MQ.numbers16 = values;
    }

    public static int[] getNumbers16() {
        return MQ.numbers16;
    }

    private static String[] texts18 = new String[2];

    public static void setTexts18(String[] values) {
        MQ.texts18 = values;
    }

    public static String[] getTexts18() {
        return MQ.texts18;
    }

    private static int number20 = 0;

    public static void setNumber20(int num) {
        MQ.number20 = num;
    }

    public static int getNumber20() {
        return MQ.number20;
    }

    public static int checkNumber20() {
        return (MQ.number20 == 0) ? 93 : 0;
    }

    /**
     * Starts at 92, the same default as number6 and number27, but the three fields are independent
     * and their check methods return different constants.
     */
    private static int number21 = 92;

    public static void setNumber21(int num) {
        MQ.number21 = num;
    }

    public static int getNumber21() {
        return MQ.number21;
    }

    /**
     * Returns 32 for 0, the same constant checkNumber1 uses; otherwise 0.
     */
    public static int checkNumber21() {
        return (MQ.number21 == 0) ? 32 : 0;
    }

    private static int[] numbers17 = new int[3];

    public static void setNumbers17(int[] values) {
        MQ.numbers17 = values;
    }

    public static int[] getNumbers17() {
        return MQ.numbers17;
    }

    private static MQ[] items19 = new MQ[3];

    public static void setItems19(MQ[] values) {
        MQ.items19 = values;
    }

    public static MQ[] getItems19() {
        return MQ.items19;
    }

    private static int[] numbers18 = new int[1];

    public static void setNumbers18(int[] values) {
        MQ.numbers18 = values;
    }

    public static int[] getNumbers18() {
        return MQ.numbers18;
    }

    private static String[] texts19 = new String[5];

    public static void setTexts19(String[] values) {
        MQ.texts19 = values;
    }

    public static String[] getTexts19() {
        return MQ.texts19;
    }

    private static String text22 = null;

    public static void setText22(String txt) {
        MQ.text22 = txt;
    }

    public static String getText22() {
        return MQ.text22;
    }

    private static boolean flag22 = false;

    public static void setFlag22(boolean flag) {
        MQ.flag22 = flag;
    }

    public static boolean getFlag22() {
        return MQ.flag22;
    }

    public static boolean isFlag22Clear() {
        return !getFlag22();
    }

    private static boolean flag23 = false;

    public static void setFlag23(boolean flag) {
        MQ.flag23 = flag;
    }

    public static boolean getFlag23() {
        return MQ.flag23;
    }

    public static boolean isFlag23Clear() {
        return !getFlag23();
    }

    private static String[] texts20 = new String[5];

    public static void setTexts20(String[] values) {
        MQ.texts20 = values;
    }

    public static String[] getTexts20() {
        return MQ.texts20;
    }

    private static MQ[] items20 = new MQ[1];

    public static void setItems20(MQ[] values) {
        MQ.items20 = values;
    }

    public static MQ[] getItems20() {
        return MQ.items20;
    }

    private static MQ[] items21 = new MQ[4];

    public static void setItems21(MQ[] values) {
        MQ.items21 = values;
    }

    public static MQ[] getItems21() {
        return MQ.items21;
    }

    private static MQ[] items22 = new MQ[4];

    public static void setItems22(MQ[] values) {
        MQ.items22 = values;
    }

    public static MQ[] getItems22() {
        return MQ.items22;
    }

    private static int number22 = 0;

    public static void setNumber22(int num) {
        MQ.number22 = num;
    }

    public static int getNumber22() {
        return MQ.number22;
    }

    public static int checkNumber22() {
        return (MQ.number22 == 0) ? 72 : 0;
    }

    private static String text23 = "xu9Wr";

    public static void setText23(String txt) {
        MQ.text23 = txt;
    }

    public static String getText23() {
        return MQ.text23;
    }

    private static String[] texts21 = new String[1];

    public static void setTexts21(String[] values) {
        MQ.texts21 = values;
    }

    public static String[] getTexts21() {
        return MQ.texts21;
    }

    private static boolean flag24 = false;

    public static void setFlag24(boolean flag) {
        MQ.flag24 = flag;
    }

    public static boolean getFlag24() {
        return MQ.flag24;
    }

    public static boolean isFlag24Clear() {
        return !getFlag24();
    }

    private static int[] numbers19 = null;

    public static void setNumbers19(int[] values) {
        MQ.numbers19 = values;
    }

    public static int[] getNumbers19() {
        return MQ.numbers19;
    }

    private static boolean flag25 = false;

    public static void setFlag25(boolean flag) {
        MQ.flag25 = flag;
    }

    public static boolean getFlag25() {
        return MQ.flag25;
    }

    public static boolean isFlag25Clear() {
        return !getFlag25();
    }

    private static int[] numbers20 = new int[4];

    public static void setNumbers20(int[] values) {
        MQ.numbers20 = values;
    }

    public static int[] getNumbers20() {
        return MQ.numbers20;
    }

    private static MQ[] items23 = new MQ[4];

    public static void setItems23(MQ[] values) {
        MQ.items23 = values;
    }

    public static MQ[] getItems23() {
        return MQ.items23;
    }

    /**
     * Starts at 118, so checkNumber23 is 0 by default.
     */
    private static int number23 = 118;

    public static void setNumber23(int num) {
        MQ.number23 = num;
    }

    public static int getNumber23() {
        return MQ.number23;
    }

    /**
     * Returns 110 only while number23 is 0. Changing it from 118 to any other nonzero value still
     * gives 0.
     */
    public static int checkNumber23() {
        return (MQ.number23 == 0) ? 110 : 0;
    }

    private static int[] numbers21 = null;

    public static void setNumbers21(int[] values) {
        MQ.numbers21 = values;
    }

    public static int[] getNumbers21() {
        return MQ.numbers21;
    }

    private static String text24 = "Q5QFF";

    public static void setText24(String txt) {
        MQ.text24 = txt;
    }

    public static String getText24() {
        return MQ.text24;
    }

    private static MQ[] items24 = new MQ[5];

    public static void setItems24(MQ[] values) {
        MQ.items24 = values;
    }

    public static MQ[] getItems24() {
        return MQ.items24;
    }

    private static String text25 = null;

    public static void setText25(String txt) {
        MQ.text25 = txt;
    }

    public static String getText25() {
        return MQ.text25;
    }

    private static int[] numbers22 = new int[4];

    public static void setNumbers22(int[] values) {
        MQ.numbers22 = values;
    }

    public static int[] getNumbers22() {
        return MQ.numbers22;
    }

    private static String[] texts22 = null;

    public static void setTexts22(String[] values) {
        MQ.texts22 = values;
    }

    public static String[] getTexts22() {
        return MQ.texts22;
    }

    private static MQ[] items25 = null;

    public static void setItems25(MQ[] values) {
        MQ.items25 = values;
    }

    public static MQ[] getItems25() {
        return MQ.items25;
    }

    private static String[] texts23 = null;

    public static void setTexts23(String[] values) {
        MQ.texts23 = values;
    }

    public static String[] getTexts23() {
        return MQ.texts23;
    }

    private static int number24 = 0;

    public static void setNumber24(int num) {
        MQ.number24 = num;
    }

    public static int getNumber24() {
        return MQ.number24;
    }

    public static int checkNumber24() {
        return (MQ.number24 == 0) ? 28 : 0;
    }

    private static String text26 = "lCbUd";

    public static void setText26(String txt) {
        MQ.text26 = txt;
    }

    public static String getText26() {
        return MQ.text26;
    }

    private static String text27 = null;

    public static void setText27(String txt) {
        MQ.text27 = txt;
    }

    public static String getText27() {
        return MQ.text27;
    }

    private static int[] numbers23 = null;

    public static void setNumbers23(int[] values) {
        MQ.numbers23 = values;
    }

    public static int[] getNumbers23() {
        return MQ.numbers23;
    }

    private static String text28 = null;

    public static void setText28(String txt) {
        MQ.text28 = txt;
    }

    public static String getText28() {
        return MQ.text28;
    }

    private static String[] texts24 = null;

    public static void setTexts24(String[] values) {
        MQ.texts24 = values;
    }

    public static String[] getTexts24() {
        return MQ.texts24;
    }

    private static String text29 = null;

    public static void setText29(String txt) {
        MQ.text29 = txt;
    }

    public static String getText29() {
        return MQ.text29;
    }

    private static String[] texts25 = new String[5];

    public static void setTexts25(String[] values) {
        MQ.texts25 = values;
    }

    public static String[] getTexts25() {
        return MQ.texts25;
    }

    /**
     * Starts at 19, so checkNumber25 yields 0 until the field is set to 0.
     */
    private static int number25 = 19;

    public static void setNumber25(int num) {
        MQ.number25 = num;
    }

    public static int getNumber25() {
        return MQ.number25;
    }

    /**
     * Maps 0 to 107, the same constant checkNumber4 returns, and everything else to 0.
     */
    public static int checkNumber25() {
        return (MQ.number25 == 0) ? 107 : 0;
    }

    /**
     * Starts at 107, so checkNumber26 returns 0 by default. Setting it to 0 switches the result to
     * 116.
     */
    private static int number26 = 107;

    public static void setNumber26(int num) {
        MQ.number26 = num;
    }

    public static int getNumber26() {
        return MQ.number26;
    }

    /**
     * Tests only for equality with 0. Neither the stored value nor the constant feeds into the
     * other; number26 = 107 gives 0, and 0 gives 116.
     */
    public static int checkNumber26() {
        return (MQ.number26 == 0) ? 116 : 0;
    }

    private static String[] texts26 = new String[1];

    public static void setTexts26(String[] values) {
        MQ.texts26 = values;
    }

    public static String[] getTexts26() {
        return MQ.texts26;
    }

    /**
     * Starts at 92, so checkNumber27 returns 0 until the field is set to 0.
     */
    private static int number27 = 92;

    public static void setNumber27(int num) {
        MQ.number27 = num;
    }

    public static int getNumber27() {
        return MQ.number27;
    }

    /**
     * Returns 93 when number27 is 0, otherwise 0. checkNumber20 uses the same constant for its own
     * field.
     */
    public static int checkNumber27() {
        return (MQ.number27 == 0) ? 93 : 0;
    }

    private static int[] numbers24 = null;

    public static void setNumbers24(int[] values) {
        MQ.numbers24 = values;
    }

    public static int[] getNumbers24() {
        return MQ.numbers24;
    }

    private static String text30 = null;

    public static void setText30(String txt) {
        MQ.text30 = txt;
    }

    public static String getText30() {
        return MQ.text30;
    }

    private static MQ[] items26 = new MQ[5];

    public static void setItems26(MQ[] values) {
        MQ.items26 = values;
    }

    public static MQ[] getItems26() {
        return MQ.items26;
    }

    private static MQ[] items27 = new MQ[5];

    public static void setItems27(MQ[] values) {
        MQ.items27 = values;
    }

    public static MQ[] getItems27() {
        return MQ.items27;
    }

    private static String text31 = "xBThk";

    public static void setText31(String txt) {
        MQ.text31 = txt;
    }

    public static String getText31() {
        return MQ.text31;
    }

    private static boolean flag26 = false;

    public static void setFlag26(boolean flag) {
        MQ.flag26 = flag;
    }

    public static boolean getFlag26() {
        return MQ.flag26;
    }

    public static boolean isFlag26Clear() {
        return !getFlag26();
    }

    private static MQ[] items28 = null;

    public static void setItems28(MQ[] values) {
        MQ.items28 = values;
    }

    public static MQ[] getItems28() {
        return MQ.items28;
    }

    private static boolean flag27 = false;

    public static void setFlag27(boolean flag) {
        MQ.flag27 = flag;
    }

    public static boolean getFlag27() {
        return MQ.flag27;
    }

    public static boolean isFlag27Clear() {
        return !getFlag27();
    }

    private static boolean flag28 = false;

    public static void setFlag28(boolean flag) {
        MQ.flag28 = flag;
    }

    public static boolean getFlag28() {
        return MQ.flag28;
    }

    public static boolean isFlag28Clear() {
        return !getFlag28();
    }

    private static boolean flag29 = true;

    public static void setFlag29(boolean flag) {
        MQ.flag29 = flag;
    }

    public static boolean getFlag29() {
        return MQ.flag29;
    }

    public static boolean isFlag29Clear() {
        return !getFlag29();
    }

    private static String[] texts27 = null;

    public static void setTexts27(String[] values) {
        MQ.texts27 = values;
    }

    public static String[] getTexts27() {
        return MQ.texts27;
    }

    private static boolean flag30 = true;

    public static void setFlag30(boolean flag) {
        MQ.flag30 = flag;
    }

    public static boolean getFlag30() {
        return MQ.flag30;
    }

    public static boolean isFlag30Clear() {
        return !getFlag30();
    }

    private static boolean flag31 = true;

    public static void setFlag31(boolean flag) {
        MQ.flag31 = flag;
    }

    public static boolean getFlag31() {
        return MQ.flag31;
    }

    public static boolean isFlag31Clear() {
        return !getFlag31();
    }

    /**
     * A one-element zeroed int array, replaced wholesale by setNumbers25 rather than copied.
     */
    private static int[] numbers25 = new int[1];

    public static void setNumbers25(int[] values) {
        MQ.numbers25 = values;
    }

    public static int[] getNumbers25() {
        return MQ.numbers25;
    }

    private static int number28 = 0;

    public static void setNumber28(int num) {
        MQ.number28 = num;
    }

    public static int getNumber28() {
        return MQ.number28;
  }

  /**
   * Still a member of MQ despite its indentation, since the braces that close MQ come after it.
   * Returns 101 when number28 is 0, which is the default, so it yields 101 until setNumber28
   * stores a nonzero value.
   */
  public static int checkNumber28() {
    return (MQ.number28 == 0) ? 101 : 0;
  }
  }
}
