/*
 * Connects a pincar model to the library's simulation loop. The constructor installs translation
 * and video helpers, attaches the model and a new pincarView, sets 20 frames per second with one
 * step per frame, resets the model and leaves it paused. It also names the single window "Frame"
 * and refreshes the translated view texts when the locale changes.
 */
package users.ntnu.fkh.pincar_pkg;

import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

/**
 * pincarSimulation
 * 
 */
class pincarSimulation 
  extends org.colos.ejs.library.Simulation 
{
 static {
    org.opensourcephysics.tools.ToolForData.setTool(new org.opensourcephysics.tools.ToolForDataFull());
  }
  public pincarSimulation (pincar  _model, String _name, java.awt.Frame _frame, java.net.URL _codebase, boolean _autoplay) {

    translatorUtil = new TranslatorUtilClass(this);
    videoUtil = new VideoUtilClass();
    try {
      // Unlike pincar.main, which accepts any value, this requires osp_ejs to equal "true".
      setUnderEjs("true".equals(System.getProperty("osp_ejs"))); 
    } catch (Exception exc) {
      setUnderEjs(false);
    }
    setCodebase(_codebase);
    setModel(_model);
    // Set here because pincar's constructor assigns _simulation only after this constructor
    // returns.
    _model._simulation = this;
    setView (_model._view = new pincarView(this, _name, _frame));
    if (_model._isApplet()) _model._getApplet().captureWindow(_model,"Frame");
    // With dt 0.05 and one step per frame, 20 frames advance model time by 1.0.
    setFPS(20);
    setStepsPerDisplay(1);

    // Both branches reset the model and turn autoplay off; the flag only changes the order of the
    // two calls.
    if (_autoplay) {
      setAutoplay(false);
      reset();
    } else {
      reset();
      setAutoplay(false);
    }

    addDescriptionPage("Intro Page", "pincar_Intro 1.html", 563, 392);
  }

  /**
   * Returns the list of the names of the main windows.
   */
  public java.util.ArrayList getWindowsList () {
    java.util.ArrayList _res = new java.util.ArrayList();
    _res.add ("Frame");
    return _res;
  } // end of getWindowsList

  /**
   * Returns the name of the main window.
   */
  public String getMainWindow () { return "Frame"; } // end of getMainWindow

  /**
   * Sets the locale in all the view elements of this simulation.
   */
  protected void setViewLocale () {
    // The frame title and size come from the translation table, falling back to "Frame" and 614 by
    // 342; the reset, initialize and showa/showv texts work the same way.
    getView ().getElement ("Frame") .setProperty ("title", translateString("View.Frame.title", "Frame")) .setProperty ("size", translateString("View.Frame.size","\"614,342\""));
    getView ().getElement ("Panel");
    getView ().getElement ("Panel1");
    getView ().getElement ("Vxi");
    getView ().getElement ("reset") .setProperty ("text", translateString("View.reset.text", "reset"));
    getView ().getElement ("initialize") .setProperty ("text", translateString("View.initialize.text", "initialize"));
    getView ().getElement ("playpause");
    getView ().getElement ("jump");
    getView ().getElement ("Panel2");
    getView ().getElement ("show");
    getView ().getElement ("showa") .setProperty ("text", translateString("View.showa.text", "a"));
    getView ().getElement ("showv") .setProperty ("text", translateString("View.showv.text", "v"));
    getView ().getElement ("DrawingPanel");
    getView ().getElement ("car");
    getView ().getElement ("box");
    getView ().getElement ("Spring");
    getView ().getElement ("Particle");
    getView ().getElement ("Vcar");
    getView ().getElement ("base");
    getView ().getElement ("Trace1");
    getView ().getElement ("Trace2");
    getView ().getElement ("Vpx");
    getView ().getElement ("Vpy");
    getView ().getElement ("Acar");
    getView ().getElement ("Ap");
    getView ().getElement ("yp");
    getView ().getElement ("Sliderk");
    super.setViewLocale(); 
  }

}
