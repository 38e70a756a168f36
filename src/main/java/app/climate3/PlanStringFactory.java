/*
 * Builds a button click event named after the entry name of one of three resource ids, picked by
 * kind and looked up through the view model's string resource.
 */
package app.climate3;

import analytics2.ButtonClickEvent;

import app.functions.Function0;

import app.polling.AndroidResources;

import app.resources.StringResource;

public final class PlanStringFactory implements Function0 {
   /**
    * Despite its name this holds the view model, which is read only for its stringResource.
    */
   public final ClimatePlanViewModel resources;
   /**
    * The values 0 and 1 pick their own id; every other value falls to the default id.
    */
   public final int kind;

   public PlanStringFactory(ClimatePlanViewModel resources, int kind) {
      this.kind = kind;
      this.resources = resources;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      Object event;
      ClimatePlanViewModel viewModel;
      // The three branches differ only in the id; each casts stringResource to AndroidResources,
      // so any other StringResource throws ClassCastException here.
      switch(kind) {
      case 0: {
         viewModel = this.resources;
         int resId = 2131886780;
         StringResource source = viewModel.stringResource;
         AndroidResources androidResources = (AndroidResources)source;
         String name = androidResources.getResourceEntryName2(resId);
         event = new ButtonClickEvent(name);
         break;
      }
      case 1: {
         viewModel = this.resources;
         int resId = 2131886792;
         StringResource source = viewModel.stringResource;
         AndroidResources androidResources = (AndroidResources)source;
         String name = androidResources.getResourceEntryName2(resId);
         event = new ButtonClickEvent(name);
         break;
      }
      default: {
         viewModel = this.resources;
         int resId = 2131886415;
         StringResource source = viewModel.stringResource;
         AndroidResources androidResources = (AndroidResources)source;
         String name = androidResources.getResourceEntryName2(resId);
         event = new ButtonClickEvent(name);
      }
      }

      return event;
   }
}
