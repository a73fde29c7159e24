/*
 * Connects a simulation model to a Swing window built from control elements, keeping named control
 * variables and the model's public fields in step. The constructor resets the model, builds every
 * widget and drawable on the event dispatch thread, then registers a listener per variable name.
 * read(String) copies one named variable from the control into the model, while propagateValues
 * copies every model field, plus the play and pause state, back into the control. reset re-applies
 * each element's fixed properties before handing over to the superclass.
 */
package users.ntnu.fkh.pincar_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlPoligon;
import org.colos.ejs.library.control.displayejs.ControlSpring;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractivePoligon;
import org.opensourcephysics.displayejs.InteractiveSpring;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * A class to create the view for the MVC model
 */
@SuppressWarnings("all")
class pincarView extends EjsControl implements View {
  /**
   * Kept as its concrete type so isPlaying and isPaused can be read when values are pushed to the
   * control.
   */
  private pincarSimulation _simulation;
  /**
   * The model whose public fields are read and written by name in read(String) and
   * propagateValues.
   */
  private pincar _model;

  public pincarView(pincarSimulation _simulation, String _string, Frame _frame) {
    super(_simulation, _string, _frame);
    this._simulation = _simulation;
    // The cast throws ClassCastException if the simulation's model is not a pincar.
    this._model = (pincar) _simulation.getModel();
    // Registers the objects under the names used in the action strings below, such as
    // "_model._method_for_reset_action()", so those strings can reach these objects.
    addTarget("_simulation", this._simulation);
    addTarget("_model", this._model);
    // The model gets its starting values before any element is built, so the first update shows
    // real values.
    _model.reset();
    initialize();
    // Control changes are kept from reaching the simulation while elements are being created and
    // filled; this is turned back on once construction is done.
    setUpdateSimulation(false);
    try {
      // If the jnlp.codebase property is unset, getProperty returns null and the URL constructor
      // throws; the exception is swallowed and no user codebase is set.
      setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    } catch (Exception e) {}
    update();
    // Swing components must be created on the event dispatch thread; invokeAndWait blocks until
    // createControl finishes, so the menu entries and the second update below see the finished
    // elements. Exceptions from that call are dropped.
    if(SwingUtilities.isEventDispatchThread()) createControl();
    else try{SwingUtilities.invokeAndWait(new Runnable() {public void run() {createControl();}});} catch(InvocationTargetException|InterruptedException e) { }
    addElementsMenuEntries();
    // This second update fills the newly created elements with the model's current values.
    update();
    setUpdateSimulation(true);
    // One listener per model variable, each with an action that names the same variable. The
    // checkbox variables showa and showv and the state flags _isPlaying and _isPaused get no
    // listener and are not copied into the model by read(String).
    addListener("range","apply(\"range\")");
    addListener("range2","apply(\"range2\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("size","apply(\"size\")");
    addListener("size2","apply(\"size2\")");
    addListener("size3","apply(\"size3\")");
    addListener("size32","apply(\"size32\")");
    addListener("label","apply(\"label\")");
    addListener("h","apply(\"h\")");
    addListener("vh","apply(\"vh\")");
    addListener("hmax","apply(\"hmax\")");
    addListener("sx","apply(\"sx\")");
    addListener("sy","apply(\"sy\")");
    addListener("zero","apply(\"zero\")");
    addListener("ascale","apply(\"ascale\")");
    addListener("l_play","apply(\"l_play\")");
    addListener("l_pause","apply(\"l_pause\")");
    addListener("l_reset","apply(\"l_reset\")");
    addListener("l_init","apply(\"l_init\")");
    addListener("l_vi","apply(\"l_vi\")");
    addListener("l_jump","apply(\"l_jump\")");
    addListener("l_show","apply(\"l_show\")");
    addListener("yp","apply(\"yp\")");
    addListener("yp2","apply(\"yp2\")");
    addListener("X","apply(\"X\")");
    addListener("Y","apply(\"Y\")");
    addListener("cta","apply(\"cta\")");
    addListener("sc","apply(\"sc\")");
    addListener("cs","apply(\"cs\")");
    addListener("x","apply(\"x\")");
    addListener("y","apply(\"y\")");
    addListener("v0","apply(\"v0\")");
    addListener("vx","apply(\"vx\")");
    addListener("vy","apply(\"vy\")");
    addListener("x2","apply(\"x2\")");
    addListener("y2","apply(\"y2\")");
    addListener("vx2","apply(\"vx2\")");
    addListener("vy2","apply(\"vy2\")");
    addListener("g","apply(\"g\")");
    addListener("gx","apply(\"gx\")");
    addListener("gy","apply(\"gy\")");
    addListener("stage","apply(\"stage\")");
    addListener("m","apply(\"m\")");
    addListener("k","apply(\"k\")");
    addListener("ax","apply(\"ax\")");
    addListener("ay","apply(\"ay\")");
    addListener("ax2","apply(\"ax2\")");
    addListener("ay2","apply(\"ay2\")");
  }

  /**
   * Does nothing; values reach the model one variable at a time through read(String).
   */
  public void read() { }

  /**
   * Each test compares the given name with one variable name. Because the names are distinct, at
   * most one branch runs, and an unknown name or null leaves the model unchanged. Names are case
   * sensitive, so "X" and "x" write to different fields.
   */
  public void read(String _string) {
    if("range".equals(_string)) _model.range = getDouble("range");
    if("range2".equals(_string)) _model.range2 = getDouble("range2");
    if("xmin".equals(_string)) _model.xmin = getDouble("xmin");
    if("xmax".equals(_string)) _model.xmax = getDouble("xmax");
    if("ymin".equals(_string)) _model.ymin = getDouble("ymin");
    if("ymax".equals(_string)) _model.ymax = getDouble("ymax");
    if("t".equals(_string)) _model.t = getDouble("t");
    if("dt".equals(_string)) _model.dt = getDouble("dt");
    if("size".equals(_string)) _model.size = getDouble("size");
    if("size2".equals(_string)) _model.size2 = getDouble("size2");
    if("size3".equals(_string)) _model.size3 = getDouble("size3");
    if("size32".equals(_string)) _model.size32 = getDouble("size32");
    if("label".equals(_string)) _model.label = getString("label");
    if("h".equals(_string)) _model.h = getDouble("h");
    if("vh".equals(_string)) _model.vh = getDouble("vh");
    if("hmax".equals(_string)) _model.hmax = getDouble("hmax");
    if("sx".equals(_string)) _model.sx = getDouble("sx");
    if("sy".equals(_string)) _model.sy = getDouble("sy");
    if("zero".equals(_string)) _model.zero = getDouble("zero");
    if("ascale".equals(_string)) _model.ascale = getDouble("ascale");
    if("l_play".equals(_string)) _model.l_play = getString("l_play");
    if("l_pause".equals(_string)) _model.l_pause = getString("l_pause");
    if("l_reset".equals(_string)) _model.l_reset = getString("l_reset");
    if("l_init".equals(_string)) _model.l_init = getString("l_init");
    if("l_vi".equals(_string)) _model.l_vi = getString("l_vi");
    if("l_jump".equals(_string)) _model.l_jump = getString("l_jump");
    if("l_show".equals(_string)) _model.l_show = getString("l_show");
    if("yp".equals(_string)) _model.yp = getDouble("yp");
    if("yp2".equals(_string)) _model.yp2 = getDouble("yp2");
    if("X".equals(_string)) {
      // The cast throws ClassCastException if the control holds anything other than a double array
      // under this name.
      double[] _value = (double[]) getValue("X").getObject();
      // Copies element by element into the model's existing array, so the model keeps its own
      // array object, and the copy length is the smaller of the two lengths. With a 6-element
      // value and a 4-element model array, 4 values are copied and 2 ignored; with a 2-element
      // value, only indices 0 and 1 change and the rest keep their old values.
      int _m=_value.length; if(_m>_model.X.length) _m=_model.X.length;
      for(int _i = 0; _i<_m; _i++) { _model.X[_i] = _value[_i]; }
    };
    if("Y".equals(_string)) {
      double[] _value = (double[]) getValue("Y").getObject();
      // Same bounded copy as for X, so neither array is resized.
      int _m=_value.length; if(_m>_model.Y.length) _m=_model.Y.length;
      for(int _i = 0; _i<_m; _i++) { _model.Y[_i] = _value[_i]; }
    };
    if("cta".equals(_string)) _model.cta = getDouble("cta");
    if("sc".equals(_string)) _model.sc = getDouble("sc");
    if("cs".equals(_string)) _model.cs = getDouble("cs");
    if("x".equals(_string)) _model.x = getDouble("x");
    if("y".equals(_string)) _model.y = getDouble("y");
    if("v0".equals(_string)) _model.v0 = getDouble("v0");
    if("vx".equals(_string)) _model.vx = getDouble("vx");
    if("vy".equals(_string)) _model.vy = getDouble("vy");
    if("x2".equals(_string)) _model.x2 = getDouble("x2");
    if("y2".equals(_string)) _model.y2 = getDouble("y2");
    if("vx2".equals(_string)) _model.vx2 = getDouble("vx2");
    if("vy2".equals(_string)) _model.vy2 = getDouble("vy2");
    if("g".equals(_string)) _model.g = getDouble("g");
    if("gx".equals(_string)) _model.gx = getDouble("gx");
    if("gy".equals(_string)) _model.gy = getDouble("gy");
    if("stage".equals(_string)) _model.stage = getDouble("stage");
    if("m".equals(_string)) _model.m = getDouble("m");
    if("k".equals(_string)) _model.k = getDouble("k");
    if("ax".equals(_string)) _model.ax = getDouble("ax");
    if("ay".equals(_string)) _model.ay = getDouble("ay");
    if("ax2".equals(_string)) _model.ax2 = getDouble("ax2");
    if("ay2".equals(_string)) _model.ay2 = getDouble("ay2");
  }

  /**
   * Pushes every model field into the control so bound widgets and drawables show the current
   * state.
   */
  public void propagateValues() {
    // These two flags are not model fields; they drive the enabled state of the slider and buttons
    // and the connected property of both traces.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    setValue("range", _model.range);
    setValue("range2", _model.range2);
    setValue("xmin", _model.xmin);
    setValue("xmax", _model.xmax);
    setValue("ymin", _model.ymin);
    setValue("ymax", _model.ymax);
    setValue("t", _model.t);
    setValue("dt", _model.dt);
    setValue("size", _model.size);
    setValue("size2", _model.size2);
    setValue("size3", _model.size3);
    setValue("size32", _model.size32);
    setValue("label", _model.label);
    setValue("h", _model.h);
    setValue("vh", _model.vh);
    setValue("hmax", _model.hmax);
    setValue("sx", _model.sx);
    setValue("sy", _model.sy);
    setValue("zero", _model.zero);
    setValue("ascale", _model.ascale);
    setValue("l_play", _model.l_play);
    setValue("l_pause", _model.l_pause);
    setValue("l_reset", _model.l_reset);
    setValue("l_init", _model.l_init);
    setValue("l_vi", _model.l_vi);
    setValue("l_jump", _model.l_jump);
    setValue("l_show", _model.l_show);
    setValue("yp", _model.yp);
    setValue("yp2", _model.yp2);
    // X and Y are passed as whole arrays and supply the vertices of the base polygon.
    setValue("X", _model.X);
    setValue("Y", _model.Y);
    setValue("cta", _model.cta);
    setValue("sc", _model.sc);
    setValue("cs", _model.cs);
    setValue("x", _model.x);
    setValue("y", _model.y);
    setValue("v0", _model.v0);
    setValue("vx", _model.vx);
    setValue("vy", _model.vy);
    setValue("x2", _model.x2);
    setValue("y2", _model.y2);
    setValue("vx2", _model.vx2);
    setValue("vy2", _model.vy2);
    setValue("g", _model.g);
    setValue("gx", _model.gx);
    setValue("gy", _model.gy);
    setValue("stage", _model.stage);
    setValue("m", _model.m);
    setValue("k", _model.k);
    setValue("ax", _model.ax);
    setValue("ay", _model.ay);
    setValue("ax2", _model.ax2);
    setValue("ay2", _model.ay2);
  }

  /**
   * Filled by createControl and null before it runs; each holds the Swing or drawing object behind
   * the element of the same name.
   */
  public Component Frame;
  public JPanel Panel;
  public JPanel Panel1;
  public JSlider Vxi;
  public JButton reset;
  public JButton initialize;
  public JButton playpause;
  public JButton jump;
  public JPanel Panel2;
  public JLabel show;
  public JCheckBox showa;
  public JCheckBox showv;
  public DrawingPanel2D DrawingPanel;
  public InteractiveParticle car;
  public InteractiveParticle box;
  public InteractiveSpring Spring;
  public InteractiveParticle Particle;
  public InteractiveArrow Vcar;
  public InteractivePoligon base;
  public InteractiveTrace Trace1;
  public InteractiveTrace Trace2;
  public InteractiveArrow Vpx;
  public InteractiveArrow Vpy;
  public InteractiveArrow Acar;
  public InteractiveArrow Ap;
  public JSlider yp;
  public JSlider Sliderk;

  /**
   * Property values that match a variable name, such as "x" or "v0", bind the element to that
   * variable, and values wrapped in percent signs are taken as expressions rather than literals.
   * translateString returns localised text for a key, with the second argument as the default.
   * Each element's second action runs updateAfterModelAction() after its own action.
   */
  private void createControl() {
    EjsControl _control = this;
    // An extra frame, kept invisible, added before the main frame and waiting for reset like it.
    ControlElement ctrlElement = _control.addElement(new ControlFrame(),"_TOP_SECRET_");
    ctrlElement.setProperty("waitForReset","true");
    ctrlElement.setProperty("visible","false");
    ctrlElement.setProperty("background","green");
    ctrlElement.setProperty("size","100,100");
    // The main window; exit is true and onExit runs the model's _onExit(). The layout is border,
    // so children are placed by their position property: panel to the south, drawing to the
    // centre, sliders west and east.
    Frame = (Component) _control.addElement(new ControlFrame(),"Frame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.Frame.title",	"Frame")).setProperty("layout","border").setProperty("visible","true").setProperty("location","6,21").setProperty("size",_simulation.translateString("View.Frame.size",	"\"614,342\"")).getObject();
    // With grid rows 0 and columns 1, the panel has one column and as many rows as children;
    // Panel1 below uses rows 1 and columns 0, giving one row with a column per child.
    Panel = (JPanel) _control.addElement(new ControlPanel(),"Panel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Frame").setProperty("layout","grid:0,1,0,0").getObject();
    Panel1 = (JPanel) _control.addElement(new ControlPanel(),"Panel1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Panel").setProperty("layout","grid:1,0,0,0").getObject();
    // Sets v0 from 0 up to a maximum computed by the model, is enabled only while _isPaused is
    // true, and runs the model's drag action while being dragged. The format comes from the l_vi
    // variable.
    Vxi = (JSlider) _control.addElement(new ControlSlider(),"Vxi").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel1").setProperty("variable","v0").setProperty("minimum","0.0").setProperty("maximum","%_model._method_for_Vxi_maximum()%").setProperty("format",_simulation.translateString("View.Vxi.format",	"%l_vi%")).setProperty("enabled","_isPaused").setProperty("dragaction","_model._method_for_Vxi_dragaction()").getObject();
    reset = (JButton) _control.addElement(new ControlButton(),"reset").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel1").setProperty("text",_simulation.translateString("View.reset.text",	"reset")).setProperty("enabled","_isPaused").setProperty("action","_model._method_for_reset_action()").getObject();
    initialize = (JButton) _control.addElement(new ControlButton(),"initialize").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel1").setProperty("text",_simulation.translateString("View.initialize.text",	"initialize")).setProperty("enabled","_isPaused").setProperty("action","_model._method_for_initialize_action()").getObject();
    // Always enabled; its text follows the label variable. jump, on the other hand, is enabled
    // only while _isPlaying is true.
    playpause = (JButton) _control.addElement(new ControlButton(),"playpause").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel1").setProperty("text",_simulation.translateString("View.playpause.text",	"%label%")).setProperty("enabled","true").setProperty("action","_model._method_for_playpause_action()").getObject();
    jump = (JButton) _control.addElement(new ControlButton(),"jump").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel1").setProperty("text",_simulation.translateString("View.jump.text",	"%l_jump%")).setProperty("enabled","_isPlaying").setProperty("action","_model._method_for_jump_action()").getObject();
    // Laid out as a horizontal box holding the show label and two checkboxes. Their variables
    // showa and showv switch the acceleration and velocity arrows on and off; velocity starts on
    // and acceleration off.
    Panel2 = (JPanel) _control.addElement(new ControlPanel(),"Panel2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel1").setProperty("layout","hbox").getObject();
    show = (JLabel) _control.addElement(new ControlLabel(),"show").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","Panel2").setProperty("text",_simulation.translateString("View.show.text",	"%l_show%")).getObject();
    showa = (JCheckBox) _control.addElement(new ControlCheckBox(),"showa").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel2").setProperty("variable","showa").setProperty("selected","false").setProperty("text",_simulation.translateString("View.showa.text",	"a")).getObject();
    showv = (JCheckBox) _control.addElement(new ControlCheckBox(),"showv").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel2").setProperty("variable","showv").setProperty("selected","true").setProperty("text",_simulation.translateString("View.showv.text",	"v")).getObject();
    // Autoscaling is off, so the visible world is set by xmin, xmax, ymin and ymax, and square
    // keeps one unit the same length on both axes.
    DrawingPanel = (DrawingPanel2D) _control.addElement(new ControlDrawingPanel(),"DrawingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Frame").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","xmin").setProperty("maximumX","xmax").setProperty("minimumY","ymin").setProperty("maximumY","ymax").setProperty("square","true").getObject();
    // car and box share x and the angle cta, so they move and tilt together. box takes its y from
    // a model method and its height from hmax.
    car = (InteractiveParticle) _control.addElement(new ControlParticle(),"car").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x").setProperty("y","y").setProperty("sizex","size3").setProperty("sizey","size3").setProperty("enabled","false").setProperty("style","RECTANGLE").setProperty("angle","cta").setProperty("color","lightGray").getObject();
    box = (InteractiveParticle) _control.addElement(new ControlParticle(),"box").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x").setProperty("y","%_model._method_for_box_y()%").setProperty("sizex","size").setProperty("sizey","hmax").setProperty("enabled","false").setProperty("style","RECTANGLE").setProperty("angle","cta").setProperty("color","white").getObject();
    // The spring's anchor comes from two model methods, its extent from sx and sy, and its coil
    // radius from size2; both its ends are non-interactive.
    Spring = (InteractiveSpring) _control.addElement(new ControlSpring(),"Spring").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","%_model._method_for_Spring_x()%").setProperty("y","%_model._method_for_Spring_y()%").setProperty("sizex","sx").setProperty("sizey","sy").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("radius","size2").getObject();
    // The second body, drawn at (x2, y2).
    Particle = (InteractiveParticle) _control.addElement(new ControlParticle(),"Particle").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x2").setProperty("y","y2").setProperty("sizex","size").setProperty("sizey","size").setProperty("enabled","false").getObject();
    // The car's velocity arrow starts at the car and spans (vx, vy); it shows only while showv is
    // true.
    Vcar = (InteractiveArrow) _control.addElement(new ControlArrow(),"Vcar").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x").setProperty("y","y").setProperty("sizex","vx").setProperty("sizey","vy").setProperty("visible","showv").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("color","red").setProperty("secondaryColor","red").getObject();
    // The base polygon takes up to 4 vertices from the X and Y arrays, so only their first four
    // entries are drawn.
    base = (InteractivePoligon) _control.addElement(new ControlPoligon(),"base").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("maxpoints","4").setProperty("x","X").setProperty("y","Y").setProperty("enabled","false").setProperty("enabledSecondary","false").setProperty("color","200,220,208").getObject();
    // Each trace keeps at most 600 points, skips repeated points, and joins them only while
    // _isPlaying is true; Trace2 follows the second body at (x2, y2).
    Trace1 = (InteractiveTrace) _control.addElement(new ControlTrace(),"Trace1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x").setProperty("y","y").setProperty("maxpoints","600").setProperty("norepeat","true").setProperty("connected","_isPlaying").getObject();
    Trace2 = (InteractiveTrace) _control.addElement(new ControlTrace(),"Trace2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x2").setProperty("y","y2").setProperty("maxpoints","600").setProperty("norepeat","true").setProperty("connected","_isPlaying").getObject();
    // The second body's velocity is drawn as two component arrows, using the variable zero for the
    // other component, so Vpx spans (vx2, zero) and Vpy spans (zero, vy2).
    Vpx = (InteractiveArrow) _control.addElement(new ControlArrow(),"Vpx").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x2").setProperty("y","y2").setProperty("sizex","vx2").setProperty("sizey","zero").setProperty("visible","showv").setProperty("enabled","false").setProperty("color","red").setProperty("secondaryColor","red").getObject();
    Vpy = (InteractiveArrow) _control.addElement(new ControlArrow(),"Vpy").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x2").setProperty("y","y2").setProperty("sizex","zero").setProperty("sizey","vy2").setProperty("visible","showv").setProperty("enabled","false").setProperty("color","red").setProperty("secondaryColor","red").getObject();
    // Both acceleration arrows scale their components by ascale on each axis and show only while
    // showa is true.
    Acar = (InteractiveArrow) _control.addElement(new ControlArrow(),"Acar").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x").setProperty("y","y").setProperty("sizex","ax").setProperty("sizey","ay").setProperty("scalex","ascale").setProperty("scaley","ascale").setProperty("visible","showa").setProperty("enabled","false").setProperty("color","cyan").setProperty("secondaryColor","cyan").getObject();
    Ap = (InteractiveArrow) _control.addElement(new ControlArrow(),"Ap").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x2").setProperty("y","y2").setProperty("sizex","ax2").setProperty("sizey","ay2").setProperty("scalex","ascale").setProperty("scaley","ascale").setProperty("visible","showa").setProperty("enabled","false").setProperty("color","cyan").setProperty("secondaryColor","cyan").getObject();
    // A vertical slider on the west side that sets yp, with both bounds computed by model methods
    // and a model drag action.
    yp = (JSlider) _control.addElement(new ControlSlider(),"yp").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","Frame").setProperty("variable","yp").setProperty("minimum","%_model._method_for_yp_minimum()%").setProperty("maximum","%_model._method_for_yp_maximum()%").setProperty("orientation","VERTICAL").setProperty("dragaction","_model._method_for_yp_dragaction()").getObject();
    // A vertical slider on the east side that sets k between 1 and 15.
    Sliderk = (JSlider) _control.addElement(new ControlSlider(),"Sliderk").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","Frame").setProperty("variable","k").setProperty("minimum","1.0").setProperty("maximum","15.0").setProperty("orientation","VERTICAL").getObject();
  }

  /**
   * Restores only literal properties such as texts, colours, styles and ranges; properties bound
   * to variables or expressions are refreshed through propagateValues. The superclass reset runs
   * last, after every element has been restored.
   */
  public void reset() {
    EjsControl _control = this;
    _control.getElement("Frame").setProperty("title",_simulation.translateString("View.Frame.title",	"Frame")).setProperty("visible","true");
    // Looking up an element without setting a property changes nothing; these lines only keep
    // every element in the list.
    _control.getElement("Panel");
    _control.getElement("Panel1");
    _control.getElement("Vxi").setProperty("minimum","0.0");
    _control.getElement("reset").setProperty("text",_simulation.translateString("View.reset.text",	"reset"));
    _control.getElement("initialize").setProperty("text",_simulation.translateString("View.initialize.text",	"initialize"));
    _control.getElement("playpause").setProperty("enabled","true");
    _control.getElement("jump");
    _control.getElement("Panel2");
    _control.getElement("show");
    // Acceleration arrows are hidden and velocity arrows shown again, matching the checkbox
    // defaults set when the elements were created.
    _control.getElement("showa").setProperty("selected","false").setProperty("text",_simulation.translateString("View.showa.text",	"a"));
    _control.getElement("showv").setProperty("selected","true").setProperty("text",_simulation.translateString("View.showv.text",	"v"));
    _control.getElement("DrawingPanel").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("square","true");
    _control.getElement("car").setProperty("enabled","false").setProperty("style","RECTANGLE").setProperty("color","lightGray");
    _control.getElement("box").setProperty("enabled","false").setProperty("style","RECTANGLE").setProperty("color","white");
    _control.getElement("Spring").setProperty("enabledSecondary","false").setProperty("enabled","false");
    _control.getElement("Particle").setProperty("enabled","false");
    _control.getElement("Vcar").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("color","red").setProperty("secondaryColor","red");
    _control.getElement("base").setProperty("maxpoints","4").setProperty("enabled","false").setProperty("enabledSecondary","false").setProperty("color","200,220,208");
    // The trace limits are set again here; connected is left out because it follows _isPlaying.
    _control.getElement("Trace1").setProperty("maxpoints","600").setProperty("norepeat","true");
    _control.getElement("Trace2").setProperty("maxpoints","600").setProperty("norepeat","true");
    _control.getElement("Vpx").setProperty("enabled","false").setProperty("color","red").setProperty("secondaryColor","red");
    _control.getElement("Vpy").setProperty("enabled","false").setProperty("color","red").setProperty("secondaryColor","red");
    _control.getElement("Acar").setProperty("enabled","false").setProperty("color","cyan").setProperty("secondaryColor","cyan");
    _control.getElement("Ap").setProperty("enabled","false").setProperty("color","cyan").setProperty("secondaryColor","cyan");
    _control.getElement("yp").setProperty("orientation","VERTICAL");
    // Puts the k slider back to its fixed range of 1 to 15.
    _control.getElement("Sliderk").setProperty("minimum","1.0").setProperty("maximum","15.0").setProperty("orientation","VERTICAL");
    super.reset();
  }

}
