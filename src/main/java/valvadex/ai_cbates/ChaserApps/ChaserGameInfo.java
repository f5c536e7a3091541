/*
 * Defines one App Inventor screen on the Kawa Scheme runtime: a background image, a picture, a row
 * of three image buttons and an activity starter. run(CallContext) describes the screen. Inside
 * the REPL it sets properties and adds components at once. Outside it, component specs, event
 * pairs, handler bindings and a screen-init thunk are queued in the form's list fields. $define
 * then plays the queues back: it binds the form and each component into the form environment,
 * registers events, creates components in declaration order and runs their property thunks. Later,
 * dispatchEvent finds the handler bound for a component and event and applies it; the three Click
 * handlers open other screens or start a view activity.
 */
package valvadex.ai_cbates.ChaserApps;

import android.os.Bundle;

import com.google.appinventor.components.runtime.ActivityStarter;
import com.google.appinventor.components.runtime.AppInventorCompatActivity;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

/**
 * Form subclass whose Runnable run() executes the screen description inside a Kawa call context;
 * the static ChaserGameInfo field points at the instance once $define has run.
 */
public class ChaserGameInfo extends Form implements Runnable
 {
   
    // -------------------- MAIN / INITIALIZE THE SCREEN --------------------
     
    public final void run(CallContext ctx) throws Throwable
    {
     // The REPL branches write values to this consumer through Values.writeValues; when entered
     // from run() it is a VoidConsumer, so those values are dropped.
     final Consumer result = ctx.consumer;
     runtime.$instance.run();
     $Stdebug$Mnform$St=Boolean.FALSE;
     
        // The form environment is named after the form symbol, ChaserGameInfo; it holds the form
        // itself, each component and each event handler, keyed by symbol.
        this.form$Mnenvironment =
            Environment.make(misc.symbol$To$String(formSymbol));
        // The global-variable environment's name is the form symbol's text with -global-vars
        // appended, giving ChaserGameInfo-global-vars.
        final FString globalVarsName =
            strings.stringAppend(
                misc.symbol$To$String(
                    formSymbol), "-global-vars");
        this.global$Mnvar$Mnenvironment = 
            Environment.make(globalVarsName == null ? null : globalVarsName.toString());
     
     
     
        // -------------------- INITIALIZE THE FORM --------------------
        ChaserGameInfo=null;
        form$Mnname$Mnsymbol = formSymbol;
        // The four queues are reset before anything is added, so a second run does not append to
        // entries from an earlier one; every add prepends, and $define reverses the queues back.
        events$Mnto$Mnregister = LList.Empty;
        components$Mnto$Mncreate = LList.Empty;
        global$Mnvars$Mnto$Mncreate = LList.Empty;
        form$Mndo$Mnafter$Mncreation = LList.Empty;
        runtime.$instance.run();
        // In the REPL each property is applied to the live form right away; outside it the same
        // six settings are wrapped in screenInitThunk and deferred.
        if(runtime.$Stthis$Mnis$Mnthe$Mnrepl$St!=Boolean.FALSE)
        {
          runtime.setAndCoerceProperty$Ex(
              formSymbol
             ,appNameProp
             ,"ChaserApps"
             ,textType);
          runtime.setAndCoerceProperty$Ex(
              formSymbol
             ,backgroundImageProp
             ,"3.jpg"
             ,textType);
          runtime.setAndCoerceProperty$Ex(
              formSymbol
             ,showListsAsJsonProp
             ,Boolean.TRUE
             ,booleanType);
          runtime.setAndCoerceProperty$Ex(
              formSymbol
             ,sizingProp
             ,"Responsive"
             ,textType);
          runtime.setAndCoerceProperty$Ex(
              formSymbol
             ,titleProp
             ,"ChaserGameInfo"
             ,textType);
          // Only the result of the last property call is written to the consumer.
          Values.writeValues(
              runtime.setAndCoerceProperty$Ex(
                  formSymbol
                 ,titleVisibleProp
                 ,Boolean.FALSE
                 ,booleanType), result);
        }
        else
        {
          // $define forces this Promise after the queues are built but before any component
          // exists, so only form properties can be set here.
          addToFormDoAfterCreation(new Promise(screenInitThunk));
        }
           // Each component field is nulled before its spec is queued; $define later stores the
           // created object into the field whose name matches the component symbol.
           Image1 = null;
        if(runtime.$Stthis$Mnis$Mnthe$Mnrepl$St!=Boolean.FALSE)
        {
          Values.writeValues(
              runtime.addComponentWithinRepl(
                  formSymbol
                 ,imageTypeRepl
                 ,image1Name
                 ,image1ReplThunk), result);
        }
        else
        {
          // Queued as (container type name initThunk); Image1's container is the form symbol,
          // which $define binds to the form before creating any component.
          addToComponents(formSymbol,imageType,image1Name,image1Thunk);
        }
           HorizontalArrangement1 = null;
        if(runtime.$Stthis$Mnis$Mnthe$Mnrepl$St!=Boolean.FALSE)
        {
          Values.writeValues(
              runtime.addComponentWithinRepl(
                  formSymbol
                 ,horizontalArrangementTypeRepl
                 ,horizontalArrangement1Name
                 ,horizontalArrangementReplThunk), result);
        }
        else
        {
          // HorizontalArrangement1 is queued before the buttons so that, once $define reverses the
          // queue, it already exists when the buttons look it up as their container.
          addToComponents(formSymbol,horizontalArrangementType,horizontalArrangement1Name,horizontalArrangementThunk);
        }
           tryOneBtn = null;
        if(runtime.$Stthis$Mnis$Mnthe$Mnrepl$St!=Boolean.FALSE)
        {
          Values.writeValues(
              runtime.addComponentWithinRepl(
                  horizontalArrangement1Name
                 ,tryOneBtnTypeRepl
                 ,tryOneBtnName
                 ,tryOneBtnReplThunk), result);
        }
        else
        {
          // The button's container is HorizontalArrangement1 rather than the form, so the button
          // is placed inside that row.
          addToComponents(horizontalArrangement1Name,tryOneBtnType,tryOneBtnName,tryOneBtnThunk);
        }
        if(runtime.$Stthis$Mnis$Mnthe$Mnrepl$St!=Boolean.FALSE)
        {
          // Binds the tryOneBtn$Click symbol to its ModuleMethod; lookupHandler later returns this
          // object for a Click on tryOneBtn.
          runtime.addToCurrentFormEnvironment(tryOneBtnClickSymbol,tryOneBtn$Click);
        }
        else
        {
          addToFormEnvironment(tryOneBtnClickSymbol,tryOneBtn$Click);
        }
        if(runtime.$Stthis$Mnis$Mnthe$Mnrepl$St!=Boolean.FALSE)
        {
          EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St,"tryOneBtn","Click");
        }
        else
        {
          // Queues the pair (tryOneBtn . Click); $define splits it with car and cdr and registers
          // it for delegation.
          addToEvents(tryOneBtnName,clickEvent);
        }
           makeOneBtn = null;
        if(runtime.$Stthis$Mnis$Mnthe$Mnrepl$St!=Boolean.FALSE)
        {
          Values.writeValues(
              runtime.addComponentWithinRepl(
                  horizontalArrangement1Name
                 ,makeOneBtnTypeRepl
                 ,makeOneBtnName
                 ,makeOneBtnReplThunk), result);
        }
        else
        {
          addToComponents(horizontalArrangement1Name,makeOneBtnType,makeOneBtnName,makeOneBtnThunk);
        }
        if(runtime.$Stthis$Mnis$Mnthe$Mnrepl$St!=Boolean.FALSE)
        {
          runtime.addToCurrentFormEnvironment(makeOneBtnClickSymbol,makeOneBtn$Click);
        }
        else
        {
          addToFormEnvironment(makeOneBtnClickSymbol,makeOneBtn$Click);
        }
        if(runtime.$Stthis$Mnis$Mnthe$Mnrepl$St!=Boolean.FALSE)
        {
          EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St,"makeOneBtn","Click");
        }
        else
        {
          addToEvents(makeOneBtnName,clickEvent);
        }
           gameListBtn = null;
        if(runtime.$Stthis$Mnis$Mnthe$Mnrepl$St!=Boolean.FALSE)
        {
          Values.writeValues(
              runtime.addComponentWithinRepl(
                  horizontalArrangement1Name
                 ,gameListBtnTypeRepl
                 ,gameListBtnName
                 ,gameListBtnReplThunk), result);
        }
        else
        {
          addToComponents(horizontalArrangement1Name,gameListBtnType,gameListBtnName,gameListBtnThunk);
        }
        if(runtime.$Stthis$Mnis$Mnthe$Mnrepl$St!=Boolean.FALSE)
        {
          runtime.addToCurrentFormEnvironment(gameListBtnClickSymbol,gameListBtn$Click);
        }
        else
        {
          addToFormEnvironment(gameListBtnClickSymbol,gameListBtn$Click);
        }
        if(runtime.$Stthis$Mnis$Mnthe$Mnrepl$St!=Boolean.FALSE)
        {
          EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St,"gameListBtn","Click");
        }
        else
        {
          addToEvents(gameListBtnName,clickEvent);
        }
           ActivityStarter1 = null;
        if(runtime.$Stthis$Mnis$Mnthe$Mnrepl$St!=Boolean.FALSE)
        {
          // The activity starter gets no property thunk: Boolean.FALSE is passed instead, and
          // $define skips the init step for any entry whose thunk is FALSE.
          Values.writeValues(
              runtime.addComponentWithinRepl(
                  formSymbol
                 ,activityStarterTypeRepl
                 ,activityStarter1Name
                 ,Boolean.FALSE), result);
        }
        else
        {
          addToComponents(formSymbol,activityStarterType,activityStarter1Name,Boolean.FALSE);
        }
        
        // Runs last, after every component and handler has been queued or added.
        runtime.initRuntime();
    }

    /**
     * Sets the form's app name, background image, list display, sizing, title and title
     * visibility; the value of the final set becomes the thunk's result.
     */
    static Object screenInit() throws Throwable
    {
        runtime.setAndCoerceProperty$Ex(formSymbol,appNameProp,"ChaserApps",textType);
        runtime.setAndCoerceProperty$Ex(formSymbol,backgroundImageProp,"3.jpg",textType);
        runtime.setAndCoerceProperty$Ex(formSymbol,showListsAsJsonProp,Boolean.TRUE,booleanType);
        runtime.setAndCoerceProperty$Ex(formSymbol,sizingProp,"Responsive",textType);
        runtime.setAndCoerceProperty$Ex(formSymbol,titleProp,"ChaserGameInfo",textType);
        return runtime.setAndCoerceProperty$Ex(formSymbol,titleVisibleProp,Boolean.FALSE,booleanType);
    }

    /**
     * Property thunk for Image1: height and width both use sizeAutomatic, the picture is scaled to
     * fit, and the result of the last set is returned.
     */
    static Object image1Init() throws Throwable
    {
        runtime.setAndCoerceProperty$Ex(image1Name,heightProp,sizeAutomatic,numberType);
        runtime.setAndCoerceProperty$Ex(image1Name,pictureProp,"Screenshot2021-03-17at10.42.49PM.png",textType);
        runtime.setAndCoerceProperty$Ex(image1Name,scalePictureToFitProp,Boolean.TRUE,booleanType);
        return runtime.setAndCoerceProperty$Ex(image1Name,widthProp,sizeAutomatic,numberType);
    }

    /**
     * Same settings as image1Init; this copy is the thunk handed to addComponentWithinRepl.
     */
    static Object image1InitRepl() throws Throwable
    {
        runtime.setAndCoerceProperty$Ex(image1Name,heightProp,sizeAutomatic,numberType);
        runtime.setAndCoerceProperty$Ex(image1Name,pictureProp,"Screenshot2021-03-17at10.42.49PM.png",textType);
        runtime.setAndCoerceProperty$Ex(image1Name,scalePictureToFitProp,Boolean.TRUE,booleanType);
        return runtime.setAndCoerceProperty$Ex(image1Name,widthProp,sizeAutomatic,numberType);
    }

    /**
     * Property thunk for the button row: alignment, background color, height and automatic width,
     * each coerced as a number.
     */
    static Object horizontalArrangementInit() throws Throwable
    {
        runtime.setAndCoerceProperty$Ex(horizontalArrangement1Name,alignHorizontalProp,alignHorizontalValue,numberType);
        runtime.setAndCoerceProperty$Ex(horizontalArrangement1Name,backgroundColorProp,horizontalBackgroundColor,numberType);
        runtime.setAndCoerceProperty$Ex(horizontalArrangement1Name,heightProp,horizontalHeight,numberType);
        return runtime.setAndCoerceProperty$Ex(horizontalArrangement1Name,widthProp,sizeAutomatic,numberType);
    }

    static Object horizontalArrangementInitRepl() throws Throwable
    {
        runtime.setAndCoerceProperty$Ex(horizontalArrangement1Name,alignHorizontalProp,alignHorizontalValue,numberType);
        runtime.setAndCoerceProperty$Ex(horizontalArrangement1Name,backgroundColorProp,horizontalBackgroundColor,numberType);
        runtime.setAndCoerceProperty$Ex(horizontalArrangement1Name,heightProp,horizontalHeight,numberType);
        return runtime.setAndCoerceProperty$Ex(horizontalArrangement1Name,widthProp,sizeAutomatic,numberType);
    }

    /**
     * Sets the background color, height and image asset of tryOneBtn; the REPL copy below repeats
     * the same steps.
     */
    static Object tryOneBtnInit() throws Throwable
    {
        runtime.setAndCoerceProperty$Ex(tryOneBtnName,backgroundColorProp,tryOneBtnBackgroundColor,numberType);
        runtime.setAndCoerceProperty$Ex(tryOneBtnName,heightProp,tryOneBtnHeight,numberType);
        return runtime.setAndCoerceProperty$Ex(tryOneBtnName,imageProp,"Screenshot2021-03-11at3.15.26PM.png",textType);
    }

    static Object tryOneBtnInitRepl() throws Throwable
    {
        runtime.setAndCoerceProperty$Ex(tryOneBtnName,backgroundColorProp,tryOneBtnBackgroundColor,numberType);
        runtime.setAndCoerceProperty$Ex(tryOneBtnName,heightProp,tryOneBtnHeight,numberType);
        return runtime.setAndCoerceProperty$Ex(tryOneBtnName,imageProp,"Screenshot2021-03-11at3.15.26PM.png",textType);
    }

    /**
     * setThisForm runs first so the primitive acts on this screen; then open-another-screen is
     * called with the screen name TryGame and this block's source-position record.
     */
    public Object tryOneBtn$Click() throws Throwable
    {
        runtime.setThisForm();
        return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen,LList.list1("TryGame"),tryOneBtnClickSource,
            "open another screen");
    }

    /**
     * Same three properties as tryOneBtnInit, applied to makeOneBtn with its own color, height and
     * image.
     */
    static Object makeOneBtnInit() throws Throwable
    {
        runtime.setAndCoerceProperty$Ex(makeOneBtnName,backgroundColorProp,makeOneBtnBackgroundColor,numberType);
        runtime.setAndCoerceProperty$Ex(makeOneBtnName,heightProp,makeOneBtnHeight,numberType);
        return runtime.setAndCoerceProperty$Ex(makeOneBtnName,imageProp,"Screenshot2021-03-17at10.16.11PM.png",textType);
    }

    static Object makeOneBtnInitRepl() throws Throwable
    {
        runtime.setAndCoerceProperty$Ex(makeOneBtnName,backgroundColorProp,makeOneBtnBackgroundColor,numberType);
        runtime.setAndCoerceProperty$Ex(makeOneBtnName,heightProp,makeOneBtnHeight,numberType);
        return runtime.setAndCoerceProperty$Ex(makeOneBtnName,imageProp,"Screenshot2021-03-17at10.16.11PM.png",textType);
    }

    /**
     * DataUri and Action are set on ActivityStarter1 before StartActivity is called with no
     * arguments, so the started activity gets this handler's URI with the VIEW action; reversing
     * the order would start it with earlier or empty values.
     */
    public Object makeOneBtn$Click() throws Throwable
    {
        runtime.setThisForm();
        runtime.setAndCoerceProperty$Ex(activityStarter1Name,dataUriProp,"https://studio.code.org/s/csp5-2019/stage/1/puzzle/1",textType);
        runtime.setAndCoerceProperty$Ex(activityStarter1Name,actionProp,"android.intent.action.VIEW",textType);
        return runtime.callComponentMethod(activityStarter1Name,startActivityMethod,LList.Empty,LList.Empty);
    }

    /**
     * Property thunk for gameListBtn; gameListBtnInitRepl below is the REPL copy with identical
     * steps.
     */
    static Object gameListBtnInit() throws Throwable
    {
        runtime.setAndCoerceProperty$Ex(gameListBtnName,backgroundColorProp,gameListBtnBackgroundColor,numberType);
        runtime.setAndCoerceProperty$Ex(gameListBtnName,heightProp,gameListBtnHeight,numberType);
        return runtime.setAndCoerceProperty$Ex(gameListBtnName,imageProp,"Screenshot2021-03-11at3.15.36PM.png",textType);
    }

    static Object gameListBtnInitRepl() throws Throwable
    {
        runtime.setAndCoerceProperty$Ex(gameListBtnName,backgroundColorProp,gameListBtnBackgroundColor,numberType);
        runtime.setAndCoerceProperty$Ex(gameListBtnName,heightProp,gameListBtnHeight,numberType);
        return runtime.setAndCoerceProperty$Ex(gameListBtnName,imageProp,"Screenshot2021-03-11at3.15.36PM.png",textType);
    }

    /**
     * Opens the screen named GameList, calling setThisForm first as tryOneBtn$Click does.
     */
    public Object gameListBtn$Click() throws Throwable
    {
        runtime.setThisForm();
        return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen,LList.list1("GameList"),gameListBtnClickSource,
            "open another screen");
    }
   
    /**
     * Creates one ModuleMethod per procedure, all sharing one frame. The selector number given to
     * each is the case the frame's match and apply methods switch on, so a new procedure needs a
     * matching case there.
     */
    public ChaserGameInfo()
    {
        super();
        ModuleInfo.register(this);
        // The frame keeps a reference back to this screen, so its apply methods can reach instance
        // procedures such as the Click handlers and $define.
        final ChaserGameInfoFrame frame = new ChaserGameInfoFrame();
        frame.screen = this;
        get$Mnsimple$Mnname =
            new ModuleMethod(frame,1,getSimpleNameSymbol,0x1001);
        onCreate =
            new ModuleMethod(frame,2,"onCreate",0x1001);
        android$Mnlog$Mnform =
            new ModuleMethod(frame,3,androidLogFormSymbol,0x1001);
        add$Mnto$Mnform$Mnenvironment =
            new ModuleMethod(frame,4,addToFormEnvironmentSymbol,0x2002);
        lookup$Mnin$Mnform$Mnenvironment =
            new ModuleMethod(frame,5,lookupInFormEnvironmentSymbol,0x2001);
        is$Mnbound$Mnin$Mnform$Mnenvironment =
            new ModuleMethod(frame,7,isBoundInFormEnvironmentSymbol,0x1001);
        add$Mnto$Mnglobal$Mnvar$Mnenvironment =
            new ModuleMethod(frame,8,addToGlobalVarEnvironmentSymbol,0x2002);
        add$Mnto$Mnevents =
            new ModuleMethod(frame,9,addToEventsSymbol,0x2002);
        add$Mnto$Mncomponents =
            new ModuleMethod(frame,10,addToComponentsSymbol,0x4004);
        add$Mnto$Mnglobal$Mnvars =
            new ModuleMethod(frame,11,addToGlobalVarsSymbol,0x2002);
        add$Mnto$Mnform$Mndo$Mnafter$Mncreation =
            new ModuleMethod(frame,12,addToFormDoAfterCreationSymbol,0x1001);
        send$Mnerror =
            new ModuleMethod(frame,13,sendErrorSymbol,0x1001);
        process$Mnexception =
            new ModuleMethod(frame,14,"process-exception",0x1001);
        dispatchEvent =
            new ModuleMethod(frame,15,dispatchEventSymbol,0x4004);
        dispatchGenericEvent =
            new ModuleMethod(frame,16,dispatchGenericEventSymbol,0x4004);
        lookup$Mnhandler =
            new ModuleMethod(frame,17,lookupHandlerSymbol,0x2002);
        // Selector 18 is the thunk that $define pairs with *the-null-value*; the frame maps it to
        // returnNull.
        nullValueThunk =
            new ModuleMethod(frame, 18, null, 0);
        // Attaches a source-location property to this thunk.
        nullValueThunk.setProperty("source-location","/tmp/runtime4112044084793845428.scm:622");
        $define =
            new ModuleMethod(frame,19,"$define",0);
        // Selectors 20 through 33 take no arguments and are routed through the frame's match0 and
        // apply0.
        screenInitThunk =
            new ModuleMethod(frame,20,null,0);
        image1ReplThunk =
            new ModuleMethod(frame,21,null,0);
        image1Thunk =
            new ModuleMethod(frame,22,null,0);
        horizontalArrangementReplThunk =
            new ModuleMethod(frame,23,null,0);
        horizontalArrangementThunk =
            new ModuleMethod(frame,24,null,0);
        tryOneBtnReplThunk =
            new ModuleMethod(frame,25,null,0);
        tryOneBtnThunk =
            new ModuleMethod(frame,26,null,0);
        // Handler ModuleMethods carry their symbol names; these are the objects that
        // addToFormEnvironment binds and lookupHandler returns.
        tryOneBtn$Click =
            new ModuleMethod(frame,27,tryOneBtnClickSymbol,0);
        makeOneBtnReplThunk =
            new ModuleMethod(frame,28,null,0);
        makeOneBtnThunk =
            new ModuleMethod(frame,29,null,0);
        makeOneBtn$Click =
            new ModuleMethod(frame,30,makeOneBtnClickSymbol,0);
        gameListBtnReplThunk =
            new ModuleMethod(frame,31,null,0);
        gameListBtnThunk =
            new ModuleMethod(frame,32,null,0);
        gameListBtn$Click =
            new ModuleMethod(frame,33,gameListBtnClickSymbol,0);
    }

    /**
     * Static so the static property methods and the frame can reach them; the constructor fills
     * each one, and it is null until an instance exists.
     */
    static ModuleMethod nullValueThunk = null;
    static ModuleMethod gameListBtnReplThunk = null;
    static ModuleMethod gameListBtnThunk = null;
    static ModuleMethod screenInitThunk = null;
    static ModuleMethod image1ReplThunk = null;
    static ModuleMethod image1Thunk = null;
    static ModuleMethod horizontalArrangementReplThunk = null;
    static ModuleMethod horizontalArrangementThunk = null;
    static ModuleMethod tryOneBtnReplThunk = null;
    static ModuleMethod tryOneBtnThunk = null;
    static ModuleMethod makeOneBtnReplThunk = null;
    static ModuleMethod makeOneBtnThunk = null;
    /**
     * Points at the running screen once $define has finished its run step; null before that.
     */
    public static ChaserGameInfo ChaserGameInfo;

    /* Event dispatching helper procedures. */
    
    @Override
    public boolean dispatchEvent(
        final Component component
       ,final String componentName
       ,final String eventName
       ,final Object[] args)
    {
        // Returns true only when a handler is bound and runs without throwing. The component name
        // is turned into a symbol so the code can check that the form environment holds this exact
        // component object; a different object under the same name gives false without calling
        // anything.
        final SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);
        if(isBoundInFormEnvironment(componentSymbol))
        {
            if(lookupInFormEnvironment(componentSymbol)!=component)
            {
                return false;
            }
            // The handler is the procedure bound under the full event name, such as the
            // tryOneBtn$Click ModuleMethod for a Click on tryOneBtn; args are passed to it as a
            // Scheme list.
            final Object handler =
                lookupHandler(componentName,eventName);
            try
            {
                Scheme.apply.apply2(
                    handler
                   ,LList.makeList(args,0));
                return true;
            }
            catch(final PermissionException exception)
            {
                exception.printStackTrace();
                // A PermissionException goes to PermissionDenied unless the form itself raised it
                // from its own PermissionNeeded event, in which case it goes to processException.
                // For example, a Click on a button leads to PermissionDenied, because the button
                // is not this form.
                if((this==component)
                    ? !IsEqual.apply(
                    eventName,"PermissionNeeded")
                    : true)
                {
                    PermissionDenied(
                        component,eventName,exception.getPermissionNeeded());
                }
                else
                {
                    processException(exception);
                }
                return false;
            }
            catch(final Throwable exception)
            {
                // Any other failure is shown through processException, and the event is reported
                // as not handled.
                androidLogForm(exception.getMessage());
                exception.printStackTrace();
                processException(exception);
                return false;
            }
        }
        else
        {
            // No binding exists for the component name, so this component and event pair is
            // unregistered from delegation and false is returned.
            EventDispatcher.unregisterEventForDelegation(
                this,componentName,eventName);
            return false;
        }
    }

    @Override
    public void dispatchGenericEvent(
        final Component component
       ,final String eventName
       ,final boolean notAlreadyHandled
       ,final Object[] args)
    {
        // Builds the handler name any$<simple class name>$<event>; for example, a Button firing
        // Click looks up any$Button$Click. A missing binding yields Boolean.FALSE, and nothing
        // runs.
        final String componentName = getSimpleName(component);
        final SimpleSymbol eventMethodName =
            misc.string$To$Symbol(
                strings.stringAppend("any$",componentName,"$",eventName));
        final Object handler = lookupInFormEnvironment(eventMethodName,Boolean.FALSE);
        if(handler!=Boolean.FALSE)
        {
            try
            {
                // The handler is called with the component, then the notAlreadyHandled flag as a
                // Scheme boolean, then the event arguments.
                Scheme.apply.apply2(
                    handler
                   ,lists.cons(
                        component
                       ,lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE,
                        LList.makeList(args,0))));
            }
            catch(final PermissionException exception)
            {
                exception.printStackTrace();
                // Same permission routing as dispatchEvent; because the method is void, the caller
                // is not told about failures.
                if((this==component)
                    ? !IsEqual.apply(
                    eventName,"PermissionNeeded")
                    : true)
                {
                    PermissionDenied(
                        component,eventName,exception.getPermissionNeeded());
                }
                else
                {
                    processException(exception);
                }
            }
            catch(final Throwable exception)
            {
                androidLogForm(exception.getMessage());
                exception.printStackTrace();
                processException(exception);
            }
        }
    }

    public Object lookupHandler(
        final Object componentName
       ,final Object eventName)
    {
        // Joins the component and event names by EventDispatcher's full-name rule, turns the
        // result into a symbol and returns its binding in the form environment, or Boolean.FALSE
        // if it is unbound.
        return lookupInFormEnvironment(
            misc.string$To$Symbol(
                EventDispatcher.makeFullEventName(
                    componentName == null ? null : componentName.toString()
                   ,eventName == null ? null : eventName.toString())));
    }

    @Override
    public void $define()
    {
        try
        {
        // Scheme is made the default Kawa language before the description runs.
        Language.setDefaults(Scheme.getInstance());
        try
        {
            // An exception from run() is reported, but $define carries on with whatever was queued
            // before it.
            run();
        }
        catch(final Exception exception)
        {
            androidLogForm(exception.getMessage());
            processException(exception);
        }
        ChaserGameInfo=this;

        // The form is bound under its own symbol; component specs that name the form as their
        // container rely on this binding.
        addToFormEnvironment(
            formSymbol
           ,this);
        // Each queued (component . event) pair is registered for delegation; this queue is not
        // reversed, so gameListBtn is registered first and tryOneBtn last.
        for(Object eventRecords = events$Mnto$Mnregister
                ;eventRecords != LList.Empty
                ;eventRecords = ((Pair)eventRecords).getCdr())
        {
            final Object eventInfo = ((Pair)eventRecords).getCar();
            final Object componentName = lists.car.apply1(eventInfo);
            final Object eventName = lists.cdr.apply1(eventInfo);
            EventDispatcher.registerEventForDelegation(
                this
               ,componentName == null ? null : componentName.toString()
               ,eventName == null ? null : eventName.toString());
        }
        try
        {
            {
                // Reversing restores declaration order: Image1, HorizontalArrangement1, tryOneBtn,
                // makeOneBtn, gameListBtn, ActivityStarter1. The same reversed list is walked
                // three times below.
                final LList componentsToCreate =
                    lists.reverse(components$Mnto$Mncreate);
                // Queues *the-null-value* with a thunk that returns null; the global-variable loop
                // further down binds it.
                addToGlobalVars(nullValueSymbol,nullValueThunk);
                // Forces the after-creation promises oldest first; here that is the screenInit
                // thunk, which runs before any component exists.
                for(Object thunks = lists.reverse(form$Mndo$Mnafter$Mncreation)
                        ;thunks != LList.Empty
                        ;thunks = ((Pair)thunks).getCdr())
                {
                    misc.force(((Pair)thunks).getCar());
                }
                // Create each component inside its container and bind it to its field and symbol.
                for(Object componentInfos = componentsToCreate
                        ;componentInfos != LList.Empty
                        ;componentInfos = ((Pair)componentInfos).getCdr())
                {
                    // Entry layout from addToComponents: car is the container symbol, cadr the
                    // class name, caddr the component symbol and cadddr the init thunk.
                    final Object componentInfo = ((Pair)componentInfos).getCar();
                    final Object componentName = lists.caddr.apply1(componentInfo);
                    final Object componentType = lists.cadr.apply1(componentInfo);
                    // The container must already be bound; for the buttons it is
                    // HorizontalArrangement1, created earlier in this same loop.
                    final Object componentContainer =
                        lookupInFormEnvironment((Symbol)lists.car.apply1(componentInfo));
                    // Invoke.make builds the named class, passing the container as the constructor
                    // argument.
                    final Object componentObject =
                        Invoke.make.apply2(componentType,componentContainer);
                    // Stores the object in the field named by the component symbol, such as
                    // tryOneBtn, so field names must match component names exactly.
                    SlotSet.set$Mnfield$Ex.apply3(
                        this,
                        componentName,
                        componentObject);
                    addToFormEnvironment(
                        (Symbol)componentName,
                        componentObject);
                }
                // Global variables are bound oldest first, each to the value its thunk returns.
                for(Object globalVarAndVals = lists.reverse(global$Mnvars$Mnto$Mncreate)
                        ;globalVarAndVals != LList.Empty
                        ;globalVarAndVals = ((Pair)globalVarAndVals).getCdr())
                {
                    final Object globalVarAndVal = ((Pair)globalVarAndVals).getCar();
                    final Object var = lists.car.apply1(globalVarAndVal);
                    final Object valThunk = lists.cadr.apply1(globalVarAndVal);
                    addToGlobalVarEnvironment(
                        (Symbol)var,
                        Scheme.applyToArgs.apply1(valThunk));
                }
                // Property thunks run only after every component exists and the globals are bound;
                // FALSE thunks, such as ActivityStarter1's, are skipped.
                for(Object componentInfos = componentsToCreate
                        ;componentInfos != LList.Empty
                        ;componentInfos = ((Pair)componentInfos).getCdr())
                {
                    final Object componentInfo = ((Pair)componentInfos).getCar();
                    final Object initThunk = lists.cadddr.apply1(componentInfo);
                    if(initThunk
                        != Boolean.FALSE)
                    {
                        Scheme.applyToArgs.apply1(initThunk);
                    }
                }
                // The last pass reads each component back from its field and hands it to
                // callInitialize, in declaration order.
                for(Object componentInfos = componentsToCreate
                        ;componentInfos != LList.Empty
                        ;componentInfos = ((Pair)componentInfos).getCdr())
                {
                    final Object componentInfo = ((Pair)componentInfos).getCar();
                    callInitialize(
                        SlotGet.field.apply2(
                            this,
                            lists.caddr.apply1(componentInfo)));
                }
            }
        }
        catch(YailRuntimeError exception)
        {
            // A YailRuntimeError during creation is shown as an alert; any other throwable leaves
            // $define through rethrow.
            processException(exception);
        }
        }
        catch(final Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    /**
     * One-argument lookup: an unbound symbol yields Boolean.FALSE.
     */
    public Object lookupInFormEnvironment(final Symbol symbol)
    {
        return lookupInFormEnvironment(symbol,Boolean.FALSE);
    }

    /**
     * Procedures exposed to Scheme code, each created in the constructor with its selector.
     */
    public final ModuleMethod get$Mnsimple$Mnname;
    public final ModuleMethod onCreate;
    public final ModuleMethod android$Mnlog$Mnform;
    public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
    public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnevents;
    public final ModuleMethod add$Mnto$Mncomponents;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
    public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
    public final ModuleMethod send$Mnerror;
    public final ModuleMethod process$Mnexception;
    public final ModuleMethod dispatchEvent;
    public final ModuleMethod dispatchGenericEvent;
    public final ModuleMethod lookup$Mnhandler;
    public final ModuleMethod $define;
    public final ModuleMethod tryOneBtn$Click;
    public final ModuleMethod makeOneBtn$Click;
    public final ModuleMethod gameListBtn$Click;
    /**
     * State filled by run(CallContext) and used by $define: the debug flag, the form environment,
     * the form's symbol and the four newest-first queues.
     */
    public Boolean $Stdebug$Mnform$St;
    public Environment form$Mnenvironment;
    public Symbol form$Mnname$Mnsymbol;
    public LList events$Mnto$Mnregister;
    public LList components$Mnto$Mncreate;
    public LList global$Mnvars$Mnto$Mncreate;
    public LList form$Mndo$Mnafter$Mncreation;
    /**
     * Separate environment for global variables; $define binds *the-null-value* here.
     */
    public Environment global$Mnvar$Mnenvironment;
    /**
     * Body of nullValueThunk, selector 18.
     */
    static Object returnNull()
    {
        
        return null;
    }

    /**
     * Returns the class's simple name, for example Button for a button; dispatchGenericEvent
     * builds its handler name from it. A null argument throws NullPointerException.
     */
    public String getSimpleName(final Object object)
    {
        return object.getClass().getSimpleName();
    }

    @Override
    public void onCreate(Bundle icicle)
    {
        // Classic mode is set before the base onCreate is called.
        AppInventorCompatActivity.setClassicModeFromYail(true);
        super.onCreate(icicle);
    }

    public void androidLogForm(final Object message)
    {
    }

    public void addToFormEnvironment(
        final Symbol name
       ,final Object object)
    {
        androidLogForm(
            Format.formatToString(
                0
               ,"Adding ~A to env ~A with value ~A"
               ,name
               ,form$Mnenvironment
               ,object));
        // A later put for the same name replaces the earlier binding, so rebinding a component or
        // handler overwrites it.
        form$Mnenvironment.put(name,object);
    }

    public Object lookupInFormEnvironment(
        final Symbol name
       ,final Object default$Mnvalue)
    {
        // Guards a null environment, so a lookup before run(CallContext) returns the default
        // instead of throwing.
        final boolean bound = form$Mnenvironment != null && form$Mnenvironment.isBound(name);
        return bound ? form$Mnenvironment.get(name) : default$Mnvalue;
    }

    public boolean isBoundInFormEnvironment(final Symbol name)
    {
        // Unlike the lookup above, this reads form$Mnenvironment directly and needs
        // run(CallContext) to have built it first.
        return form$Mnenvironment.isBound(name);
    }

    public void addToGlobalVarEnvironment(
        final Symbol name
       ,final Object object)
    {
        androidLogForm(
            Format.formatToString(
                0
               ,"Adding ~A to env ~A with value ~A"
               ,name
               ,global$Mnvar$Mnenvironment
               ,object));
        // Global bindings live apart from the environment that holds components and handlers.
        global$Mnvar$Mnenvironment.put(name,object);
    }

    public void addToEvents(
        final Object component
       ,final Object event)
    {
        // Prepends a (component . event) pair; $define reads the component with car and the event
        // with cdr.
        events$Mnto$Mnregister = lists.cons(lists.cons(component,event),events$Mnto$Mnregister);
    }

    public void addToComponents(
        final Object container
       ,final Object component$Mntype
       ,final Object component
       ,final Object init$MnThunk)
    {
        // Prepends a four-element list (container type name initThunk); $define restores queue
        // order with reverse.
        components$Mnto$Mncreate = lists.cons(LList.list4(container,component$Mntype,component,init$MnThunk),components$Mnto$Mncreate);
    }

    public void addToGlobalVars(
        final Object var
       ,final Object val$MnThunk)
    {
        // Prepends (var thunk); $define applies the thunk and binds var to the result.
        global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var,val$MnThunk),global$Mnvars$Mnto$Mncreate);
    }

    public void addToFormDoAfterCreation(final Object thunk)
    {
        // Prepends a promise to force after creation; $define reverses the list so earlier
        // additions run first.
        form$Mndo$Mnafter$Mncreation = lists.cons(thunk,form$Mndo$Mnafter$Mncreation);
    }

    public void sendError(final Object error)
    {
        // Passes the error's string form to RetValManager; null is passed on as null.
        RetValManager.sendError(error == null ? null : error.toString());
    }

    public void processException(final Object ex)
    {
        try
        {
            // The message comes from calling the exception's getMessage by name through Kawa's
            // named-part lookup.
            Object message = Scheme.applyToArgs.apply1(
                GetNamedPart.getNamedPart.apply2(
                    ex,
                    getMessageSymbol));
            // The alert title is the YailRuntimeError's error type, or Runtime Error for other
            // exceptions; the button reads End Application.
            RuntimeErrorAlert.alert(this, message == null ? null : message.toString(),(ex instanceof YailRuntimeError ? ((YailRuntimeError)ex).getErrorType() : "Runtime Error"),"End Application");
        }
        catch(final Throwable throwable)
        {
            throw rethrow(throwable);
        }}

    /**
     * Symbol and constant pool filled once in the static block below. The FString values are fully
     * qualified class names that $define hands to Invoke.make, and the Repl twins hold the same
     * names for the REPL path.
     */
    static final SimpleSymbol lookupHandlerSymbol;
    static final SimpleSymbol dispatchGenericEventSymbol;
    static final SimpleSymbol dispatchEventSymbol;
    static final SimpleSymbol sendErrorSymbol;
    static final SimpleSymbol addToFormDoAfterCreationSymbol;
    static final SimpleSymbol addToGlobalVarsSymbol;
    static final SimpleSymbol addToComponentsSymbol;
    static final SimpleSymbol addToEventsSymbol;
    static final SimpleSymbol addToGlobalVarEnvironmentSymbol;
    static final SimpleSymbol isBoundInFormEnvironmentSymbol;
    static final SimpleSymbol lookupInFormEnvironmentSymbol;
    static final SimpleSymbol addToFormEnvironmentSymbol;
    static final SimpleSymbol androidLogFormSymbol;
    static final SimpleSymbol getSimpleNameSymbol;
    static final FString activityStarterTypeRepl;
    static final FString activityStarterType;
    static final SimpleSymbol gameListBtnClickSymbol;
    static final SimpleSymbol textType;
    static final PairWithPosition gameListBtnClickSource;
    /**
     * Component fields, written by $define through SlotSet under the symbol of the same name.
     */
    public ActivityStarter ActivityStarter1;
    static final FString gameListBtnTypeRepl;
    public Button gameListBtn;
    static final IntNum gameListBtnHeight;
    static final IntNum gameListBtnBackgroundColor;
    static final SimpleSymbol gameListBtnName;
    static final FString gameListBtnType;
    static final SimpleSymbol makeOneBtnClickSymbol;
    static final FString makeOneBtnTypeRepl;
    static final FString makeOneBtnType;
    static final IntNum makeOneBtnHeight;
    static final IntNum makeOneBtnBackgroundColor;
    public Button makeOneBtn;
    static final SimpleSymbol makeOneBtnName;
    static final SimpleSymbol clickEvent;
    static final SimpleSymbol tryOneBtnClickSymbol;
    static final PairWithPosition tryOneBtnClickSource;
    static final FString tryOneBtnType;
    static final SimpleSymbol imageProp;
    static final IntNum tryOneBtnHeight;
    static final IntNum tryOneBtnBackgroundColor;
    static final SimpleSymbol tryOneBtnName;
    public Button tryOneBtn;
    static final FString tryOneBtnTypeRepl;
    static final FString horizontalArrangementType;
    static final IntNum horizontalHeight;
    static final IntNum horizontalBackgroundColor;
    static final SimpleSymbol backgroundColorProp;
    static final IntNum alignHorizontalValue;
    static final SimpleSymbol alignHorizontalProp;
    static final SimpleSymbol horizontalArrangement1Name;
    static final FString horizontalArrangementTypeRepl;
    public HorizontalArrangement HorizontalArrangement1;
    static final FString imageType;
    static final SimpleSymbol widthProp;
    static final SimpleSymbol scalePictureToFitProp;
    static final SimpleSymbol pictureProp;
    static final SimpleSymbol numberType;
    static final IntNum sizeAutomatic;
    static final SimpleSymbol heightProp;
    static final SimpleSymbol image1Name;
    static final FString imageTypeRepl;
    public Image Image1;
    static final SimpleSymbol titleVisibleProp;
    static final SimpleSymbol titleProp;
    static final SimpleSymbol sizingProp;
    static final SimpleSymbol booleanType;
    static final SimpleSymbol showListsAsJsonProp;
    static final SimpleSymbol backgroundImageProp;
    static final SimpleSymbol appNameProp;
    static final SimpleSymbol nullValueSymbol;
    static final SimpleSymbol getMessageSymbol;
    static final SimpleSymbol formSymbol;
    static final SimpleSymbol startActivityMethod;
    static final SimpleSymbol actionProp;
    static final SimpleSymbol dataUriProp;
    static final SimpleSymbol activityStarter1Name;
    static
    {
        try
        {
        // Each symbol is built through readResolve so the name maps to the instance Kawa keeps for
        // it, letting environment lookups match symbols created elsewhere.
        lookupHandlerSymbol = (SimpleSymbol)new SimpleSymbol("lookup-handler").readResolve();
        dispatchGenericEventSymbol = (SimpleSymbol)new SimpleSymbol("dispatchGenericEvent").readResolve();
        dispatchEventSymbol = (SimpleSymbol)new SimpleSymbol("dispatchEvent").readResolve();
        sendErrorSymbol = (SimpleSymbol)new SimpleSymbol("send-error").readResolve();
        addToFormDoAfterCreationSymbol = (SimpleSymbol)new SimpleSymbol("add-to-form-do-after-creation").readResolve();
        addToGlobalVarsSymbol = (SimpleSymbol)new SimpleSymbol("add-to-global-vars").readResolve();
        addToComponentsSymbol = (SimpleSymbol)new SimpleSymbol("add-to-components").readResolve();
        addToEventsSymbol = (SimpleSymbol)new SimpleSymbol("add-to-events").readResolve();
        addToGlobalVarEnvironmentSymbol = (SimpleSymbol)new SimpleSymbol("add-to-global-var-environment").readResolve();
        isBoundInFormEnvironmentSymbol = (SimpleSymbol)new SimpleSymbol("is-bound-in-form-environment").readResolve();
        lookupInFormEnvironmentSymbol = (SimpleSymbol)new SimpleSymbol("lookup-in-form-environment").readResolve();
        addToFormEnvironmentSymbol = (SimpleSymbol)new SimpleSymbol("add-to-form-environment").readResolve();
        androidLogFormSymbol =(SimpleSymbol)new SimpleSymbol("android-log-form").readResolve();
        getSimpleNameSymbol=(SimpleSymbol)new SimpleSymbol("get-simple-name").readResolve();
        activityStarterType=new FString("com.google.appinventor.components.runtime.ActivityStarter");
        activityStarterTypeRepl =new FString("com.google.appinventor.components.runtime.ActivityStarter");

        gameListBtnClickSymbol=(SimpleSymbol)new SimpleSymbol("gameListBtn$Click").readResolve();
        textType=(SimpleSymbol)new SimpleSymbol("text").readResolve();
        // A one-element list tagged with a source file and position, passed to callYailPrimitive
        // as the Click block's location.
        gameListBtnClickSource=PairWithPosition.make(textType, LList.Empty,"/tmp/1619012093305_0.5564375998023285-0/youngandroidproject/../src/valvadex/ai_sampleuser/ChaserApps/ChaserGameInfo.yail",335951);
        gameListBtnType=new FString("com.google.appinventor.components.runtime.Button");
        gameListBtnHeight=IntNum.make(-1010);
        gameListBtnBackgroundColor= IntNum.make(16777215);
        gameListBtnName=(SimpleSymbol)new SimpleSymbol("gameListBtn").readResolve();
        gameListBtnTypeRepl=new FString("com.google.appinventor.components.runtime.Button");

        makeOneBtnClickSymbol=(SimpleSymbol)new SimpleSymbol("makeOneBtn$Click").readResolve();
        startActivityMethod=(SimpleSymbol)new SimpleSymbol("StartActivity").readResolve();
        actionProp=(SimpleSymbol)new SimpleSymbol("Action").readResolve();
        dataUriProp=(SimpleSymbol)new SimpleSymbol("DataUri").readResolve();
        activityStarter1Name=(SimpleSymbol)new SimpleSymbol("ActivityStarter1").readResolve();
        makeOneBtnType=new FString("com.google.appinventor.components.runtime.Button");
        makeOneBtnHeight=IntNum.make(-1010);
        makeOneBtnBackgroundColor=IntNum.make(16777215);
        makeOneBtnName=(SimpleSymbol)new SimpleSymbol("makeOneBtn").readResolve();
        makeOneBtnTypeRepl=new FString("com.google.appinventor.components.runtime.Button");
        clickEvent=(SimpleSymbol)new SimpleSymbol("Click").readResolve();

        tryOneBtnClickSymbol=(SimpleSymbol)new SimpleSymbol("tryOneBtn$Click").readResolve();
        tryOneBtnClickSource=PairWithPosition.make(textType, LList.Empty,"/tmp/1619012093305_0.5564375998023285-0/youngandroidproject/../src/valvadex/ai_sampleuser/ChaserApps/ChaserGameInfo.yail",229454);
        tryOneBtnType=new FString("com.google.appinventor.components.runtime.Button");
        imageProp=(SimpleSymbol)new SimpleSymbol("Image").readResolve();
        tryOneBtnHeight=IntNum.make(-1010);
        tryOneBtnBackgroundColor=IntNum.make(16777215);
        tryOneBtnName=(SimpleSymbol)new SimpleSymbol("tryOneBtn").readResolve();
        tryOneBtnTypeRepl= new FString("com.google.appinventor.components.runtime.Button");

        horizontalArrangementType=new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
        horizontalHeight=IntNum.make(-1014);
        horizontalBackgroundColor = IntNum.make(16777215);
        backgroundColorProp =(SimpleSymbol)  new SimpleSymbol(  "BackgroundColor").readResolve();
        alignHorizontalValue=IntNum.make(3);
        alignHorizontalProp=(SimpleSymbol) new SimpleSymbol("AlignHorizontal").readResolve();
        horizontalArrangement1Name=(SimpleSymbol) new SimpleSymbol("HorizontalArrangement1").readResolve();
        horizontalArrangementTypeRepl=new FString("com.google.appinventor.components.runtime.HorizontalArrangement");

        imageType=new FString("com.google.appinventor.components.runtime.Image");
        widthProp=(SimpleSymbol) new SimpleSymbol( "Width").readResolve();
        scalePictureToFitProp= (SimpleSymbol) new SimpleSymbol( "ScalePictureToFit").readResolve();
        pictureProp=(SimpleSymbol) new SimpleSymbol("Picture").readResolve();
        numberType=(SimpleSymbol)new SimpleSymbol("number").readResolve();
        // Shared size value for Image1's height and width and for the row's width.
        sizeAutomatic=IntNum.make(-2);
        heightProp=(SimpleSymbol)new SimpleSymbol("Height").readResolve();
        image1Name=(SimpleSymbol)new SimpleSymbol("Image1").readResolve();
        imageTypeRepl=new FString("com.google.appinventor.components.runtime.Image");

        titleVisibleProp=(SimpleSymbol)new SimpleSymbol("TitleVisible").readResolve();
        titleProp=(SimpleSymbol)new SimpleSymbol("Title").readResolve();
         sizingProp=(SimpleSymbol)new SimpleSymbol("Sizing").readResolve();
         booleanType=(SimpleSymbol)new SimpleSymbol("boolean").readResolve();
         showListsAsJsonProp= (SimpleSymbol) new SimpleSymbol("ShowListsAsJson").readResolve();
         backgroundImageProp= (SimpleSymbol) new SimpleSymbol("BackgroundImage").readResolve();
         appNameProp=(SimpleSymbol)new SimpleSymbol("AppName").readResolve();
        // Name under which $define binds the null value in the global environment.
        nullValueSymbol=(SimpleSymbol)new SimpleSymbol("*the-null-value*").readResolve();
        getMessageSymbol=(SimpleSymbol)new SimpleSymbol("getMessage").readResolve();
        // Form symbol: the container for top-level components and the base name of both
        // environments.
        formSymbol=(SimpleSymbol)new SimpleSymbol("ChaserGameInfo").readResolve();
        }
        catch(final Throwable throwable)
        {
            // A failure during static setup escapes unchecked through rethrow.
            throw rethrow(throwable);
        }
    }

    /**
     * Converts each argument symbol to text, joins the pieces with string-append and returns the
     * resulting symbol; for example, symbols a and b give ab. Names are collected newest-first,
     * then reverseInPlace restores argument order. A non-Symbol argument fails the cast.
     */
    public static SimpleSymbol symbolAppend$V(Object[] argsArray) throws Throwable
    {
        LList symbols = LList.makeList(argsArray, 0);
        LList names = LList.Empty;
        Object rest = symbols;
        while (rest != LList.Empty)
        {
            final Pair pair = (Pair) rest;
            rest = pair.getCdr();
            names = Pair.make(misc.symbol$To$String((Symbol) pair.getCar()), names);
        }
        Object result = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));

        return misc.string$To$Symbol((CharSequence)result);
    }

    @Override
    public void run()
    {
        // Swaps in a VoidConsumer so values written by run(CallContext) are discarded; the saved
        // consumer and any thrown error are handed to ModuleBody.runCleanup.
        final CallContext context = CallContext.getInstance();
        final Consumer consumer = context.consumer;
        context.consumer = VoidConsumer.instance;
        Throwable error;
        try
        {
            run(context);
            error = null;
        }
        catch(final Throwable throwable)
        {
            error = throwable;
        }
        ModuleBody.runCleanup(context, error, consumer);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged;
        // the return type only lets callers write throw rethrow(t).
        throw (T) thrown;
    }

}
