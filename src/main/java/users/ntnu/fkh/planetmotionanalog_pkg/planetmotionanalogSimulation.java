/*
 * Connects the model to its view and runs the first reset. The constructor registers the codebase,
 * the model and a new view, writes both links back into the model's fields, and sets 20 frames per
 * second with the model's steps per display. It then turns on autoplay before or after reset,
 * depending on whether the model runs standalone. Window queries report the single main window
 * drawingFrame. setViewLocale applies translated titles, text and image paths to the view
 * elements, with the quoted strings as defaults, and then defers to the superclass.
 */
package users.ntnu.fkh.planetmotionanalog_pkg;

class planetmotionanalogSimulation extends org.colos.ejs.library.Simulation {

   static {
      // Static, so the data tool is chosen once when the class loads, before any simulation is
      // built.
      org.opensourcephysics.tools.ToolForData.setTool(new org.opensourcephysics.tools.ToolForDataFull());
   }

  public planetmotionanalogSimulation(planetmotionanalog _model,String _windowName,java.awt.Frame _desktop,java.net.URL _codebase,boolean _isStandAlone){
  translatorUtil = new org.colos.ejs.library.utils.TranslatorUtilClass(this);
  videoUtil=new org.colos.ejs.library.utils.VideoUtilClass();
   try {
      // Unlike main, which only tests that osp_ejs exists, this requires its value to be "true".
      setUnderEjs("true".equals(System.getProperty("osp_ejs")));
   } catch(Exception exc) { setUnderEjs(false); }
    setCodebase(_codebase);
    setModel(_model);
    _model._simulation = this;
    // The applet passes the name drawingFrame and its parent frame when it has one; main passes
    // null for both.
    setView(_model._view=new planetmotionanalogView(this, _windowName, _desktop));
   if(_model._isApplet()) {
      // Applies only when the model was built from an applet, and captures the window under the
      // same name that getMainWindow returns.
      _model._getApplet().captureWindow(_model,"drawingFrame");
   }
    setFPS(20);
    // The model returns 1, so each displayed frame follows one ODE step.
    setStepsPerDisplay(_model._getStepsPerDisplay());
    // Standalone runs set autoplay before the first reset; otherwise reset runs first.
    if(_isStandAlone) { setAutoplay(true);reset(); } else { reset();setAutoplay(true);}
  }


  public java.util.ArrayList getWindowsList() { 
    java.util.ArrayList list = new java.util.ArrayList();
    list.add("drawingFrame");
    return list; }
  public String getMainWindow() { return "drawingFrame"; }

  protected void setViewLocale() {
    getView().getElement("drawingFrame").setProperty("title",translateString("View.drawingFrame.title","\"Frame\""
                ))
                .setProperty("size",translateString("View.drawingFrame.size","\"865,483\""
                ));
    // Elements with nothing to translate are only looked up, and the result is not used.
    getView().getElement("buttonsPanel");
    getView().getElement("resetButton").setProperty("image",translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"
                ));
    getView().getElement("buttoninit").setProperty("text",translateString("View.buttoninit.text","\"init\""
                ));
    getView().getElement("playPauseButton").setProperty("imageOn",translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"
                ))
                .setProperty("imageOff",translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"
                ));
    getView().getElement("button").setProperty("text",translateString("View.button.text","\"earth disappear and release ball\""
                ));
    getView().getElement("buttonfree2").setProperty("text",translateString("View.buttonfree2.text","\"earth dispappear\""
                ));
    getView().getElement("buttonfree").setProperty("text",translateString("View.buttonfree.text","\"release ball\""
                ));
    getView().getElement("checkBoxshowv").setProperty("text",translateString("View.checkBoxshowv.text","\"show velocity\""
                ));
    getView().getElement("checkBoxshowtrace").setProperty("text",translateString("View.checkBoxshowtrace.text","\"show trace\""
                ));
    getView().getElement("panel");
    getView().getElement("drawingPanel2");
    getView().getElement("imageearth").setProperty("imageFile",translateString("View.imageearth.imageFile","\"./_data/earth.gif\""
                ));
    getView().getElement("imagemoon").setProperty("imageFile",translateString("View.imagemoon.imageFile","\"./_data/moon.gif\""
                ));
    getView().getElement("arrowv2");
    getView().getElement("trace2");
    getView().getElement("drawingPanel");
    getView().getElement("imagehand").setProperty("imageFile",translateString("View.imagehand.imageFile","\"./_data/graspingHand.gif\""
                ));
    getView().getElement("shapem");
    getView().getElement("trace");
    getView().getElement("arrowV");
    getView().getElement("spring");
    super.setViewLocale();
  }

}// end of class
